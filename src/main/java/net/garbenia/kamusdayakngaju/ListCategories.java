/*
 * Lists the categories of one chapter, passed in the id_chapter extra, and opens ListArticles for
 * the tapped category. onCreate reads the same search switch from the font table as ListArticles,
 * copies the bundled database if it is missing, loads banner and interstitial ads, then fills
 * mCategorieList from DataBaseHelper through adapterCategories. Text typed in the toolbar
 * SearchView narrows the list by name within the same chapter. Taps share the admob.mCount
 * interstitial counter with ListArticles, so both screens pace one sequence of ads.
 */
package net.garbenia.kamusdayakngaju;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.garbenia.kamusdayakngaju.adapter.ListCategorieAdapter;
import net.garbenia.kamusdayakngaju.config.admob;
import net.garbenia.kamusdayakngaju.database.DataBaseHelper;
import net.garbenia.kamusdayakngaju.module.Categorie;

/**
 * This activity is the click listener of each ListCategorieAdapter it creates, and the reported
 * position indexes mCategorieList.
 */
public class ListCategories extends AppCompatActivity implements ListCategorieAdapter.ItemClickListener {
    private RecyclerView RVItems;
    private DataBaseHelper mDBHelper;
    /**
     * Filled with rows from DataBaseHelper; only Categorie entries open anything when tapped.
     */
    private ArrayList<Object> mCategorieList;
    private ListCategorieAdapter adapterRV;
    SQLiteDatabase mDatabase;
    private boolean currentListCategorie = false;
    private AdView iklanku;
    private LinearLayout Adviewfb;
    private LinearLayout popup;
    Toolbar toolbar;
    int arrow;
    /**
     * Chapter id from the id_chapter extra, default 0; kept so that searches stay inside the same
     * chapter.
     */
    int idchapterku;
    private LinearLayout noArticles;
 public NativeAd nativeAd;
    int rtl, trl;
    private InterstitialAd mInterstitialAd;
    /**
     * Id of the most recently tapped category.
     */
    private int id_cat;
    ActionBar actionBar;
    int adWidth;
    /**
     * Column 3 of the font row with id 1; the search item is forced visible when this text
     * contains "Aktif".
     */
    String pencarianku;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trl=R.drawable.ic_arrow_back;
        rtl=R.drawable.ic_arrow_back_rtl;
        // Default back icon; the RTL drawable replaces it when SettingsClasse.supportRTL forces a
        // right-to-left layout.
        arrow=trl;
        if (SettingsClasse.supportRTL) {
            forceRTLIfSupported();
            arrow=rtl;
        }
        setContentView(R.layout.activity_categories_list);

        //menyiapkan toolbar dan mengaktifkannya membuat tombol kembali
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(arrow);

        //menyiapkan title untuk toolbar
        setTitle(getIntent().getStringExtra("title"));

        //Cek apakah fitur pencarian diijinkan untuk ditampilkan apa tidak
        mDBHelper = new DataBaseHelper(this);
        mDatabase = mDBHelper.getWritableDatabase();
        String query = "select * from font where id=1";
        Cursor cursor = mDatabase.rawQuery(query,null);
        cursor.moveToFirst();
        pencarianku = cursor.getString(3);
        cursor.close();

        //menyiapkan untuk mamanggil layout
        RVItems =  (RecyclerView) findViewById(R.id.listViewtest);
        RVItems.setHasFixedSize(true);
        RVItems.setLayoutManager(new LinearLayoutManager(this));

        //mengecek dan mengkopi database
        if (!getApplicationContext().getDatabasePath("db.sqlite").exists()) {
            mDBHelper.getReadableDatabase();
            mDBHelper.close();
            if(!copyDatabase(this)) {
                Toast.makeText(this, "Copy data error" + mDBHelper.DBLOCATION, Toast.LENGTH_LONG).show();
                return;
            } else {
                Toast.makeText(this,"Load database selesai!",Toast.LENGTH_SHORT).show();
            }
        }

        iklanku =  (AdView) findViewById(R.id.adView3);
        Bundle extras = new Bundle();
        // The rating extra is attached to this banner request and to every interstitial request.
        extras.putString("max_ad_content_rating", "TT");
        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        iklanku.loadAd(adRequest);

        // Prepare the Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersitial_ad_listCategories));
        // Each close of the interstitial starts loading the next one, so an ad can be ready for a
        // later tap.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        //menyiapkan view yang ditampilkan apabila artikel yang di cari tidak ditemukan
        noArticles = (LinearLayout) findViewById(R.id.noArticles);

        //label aktivvitas ini sudah aktif
        currentListCategorie = true;
        //menyiapkan array list
        mCategorieList =  new ArrayList<Object>();
        //menangkap ID Chapter dari activity sebelumnya menggunakan intent
        idchapterku = getIntent().getIntExtra("id_chapter", 0);
        // Loads the list once at startup; 0 is passed when no chapter was given.
        adapterCategories(idchapterku);
    }
    AdRequest adRequest;
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    //menyiapkan adapter untuk Categorie
    public void adapterCategories(int idChapter) {
        //menyembunykan view yang dipanggil apabila result pencarian tidak ditemukan
        noArticles.setVisibility(View.GONE);
        // Unlike the name filter, this always installs a new adapter and keeps noArticles hidden,
        // even when the chapter has no categories.
        mCategorieList.clear();
        mCategorieList.addAll(mDBHelper.getListCategories(idChapter));
        adapterRV =  new ListCategorieAdapter(this,mCategorieList);
        // set the click listener
        adapterRV.setClickListener(this);
        RVItems.setAdapter(adapterRV);
    }

    //menangkap event saat user mengklik item listview
    @Override
    public void onItemClick(View view, int position) {
        if (mCategorieList.get(position) instanceof Categorie) {
            Categorie categorie = (Categorie) mCategorieList.get(position);
            id_cat = categorie.getId();
            Intent intent = new Intent( ListCategories.this, ListArticles.class);
            // ListArticles receives id_cat and a title but no id_filter, so it lists this
            // category's articles and its item taps are never blocked by the filter values 3 or 4.
            // A category id of 0 would make it list all articles instead.
            intent.putExtra("id_cat", categorie.getId());
            intent.putExtra("title", ""+categorie.getName());
            startActivityForResult(intent, 1);
            // Same shared counter as ListArticles: at the threshold the ad shows if loaded and the
            // count resets to 0, then the increment makes it 1. Category taps leave admob.mRiyawat
            // unchanged.
            if (admob.mCount == Awalnya.IklanIntertisialAksi) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                admob.mCount = 0;
            }
            admob.mCount=admob.mCount+1;

        }
    }
    /**
     * Filters categories by name within one chapter. An empty result keeps the previous adapter,
     * now empty, and shows noArticles.
     */
    public void adapterCategoriesFilterByName(String filterText, int idChapter) {
        mCategorieList.clear();
        mCategorieList.addAll(mDBHelper.getListCategoriesFilterByTitle(filterText, idChapter));
        // A non-empty match gets a fresh adapter; an empty one keeps the old adapter and shows
        // noArticles.
        if (mCategorieList.size() != 0) {
            noArticles.setVisibility(View.GONE);
            adapterRV =  new ListCategorieAdapter(this, mCategorieList);
            // set the click listener
            adapterRV.setClickListener(this);
            RVItems.setAdapter(adapterRV);
        } else {
            adapterRV.notifyDataSetChanged();
            noArticles.setVisibility(View.VISIBLE);
        }
    }
    private boolean copyDatabase(Context context) {
        // Streams the bundled asset to DBLOCATION plus db.sqlite; try-with-resources closes both
        // streams on success and on failure.
        try (InputStream inputStream = context.getAssets().open("db.sqlite");
             OutputStream outputStream = new FileOutputStream(mDBHelper.DBLOCATION + "db.sqlite")) {
            byte[] buff = new byte[1024];
            int length = 0;
            // Copies in 1024-byte chunks until read returns -1; a 2500-byte asset is written as
            // 1024, 1024 and 452 bytes.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            Log.w("MainActivity2","DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any I/O error is printed and reported as false, which makes onCreate show a toast
            // and stop.
            return false;
        }

    }
    @Override
    public void onBackPressed() {
        // Unlike ListArticles, back goes through the default handling, which finishes this screen.
        super.onBackPressed();
    }

    private void requestNewInterstitial() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "TT");
        // Each load builds a new request with the rating extra and overwrites the adRequest field
        // used for the banner.
        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.articles, menu);
        // Visibility is only ever set to true here; without "Aktif" the item keeps the visibility
        // from the menu resource, and the SearchView below is still configured.
        if (pencarianku.contains("Aktif")) {
            menu.findItem(R.id.action_search).setVisible(true);
        }
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(searchItem);
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);
        ImageView closeButtonImage = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButtonImage.setImageResource(R.drawable.ic_clear);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Same menu resource as ListArticles, with a hint for categories instead of articles.
        searchView.setQueryHint(getResources().getString(R.string.searchCategorie));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already runs on each text change.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // Every text change refilters within idchapterku, including clearing the box,
                // which reruns the filter with an empty string.
                adapterCategoriesFilterByName(s,idchapterku);
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow closes the screen.
                finish();
                return true;
            case R.id.action_search:
                return true;
            case R.id.action_settings:
                final Intent intent = new Intent(getApplicationContext(), TentangAplikasi.class);
                intent.putExtra("title", "Informasi");
                // The about screen opens only after the ad closes. This listener stands in for
                // the reloading one set in onCreate until then, and puts it back.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    final AdListener reloading = mInterstitialAd.getAdListener();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            mInterstitialAd.setAdListener(reloading);
                            // Calling the saved listener by hand requests the next interstitial,
                            // just as a normal close would.
                            reloading.onAdClosed();

                            startActivityForResult(intent,1);
                        }
                    });
                    mInterstitialAd.show();
                } else startActivityForResult(intent, 1);

                return true;

            default:
                // Any other menu id shows an error toast before falling back to the default
                // handling.
                Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
                return super.onOptionsItemSelected(item);
        }
    }
}
