/*
 * Shows articles from the local SQLite database, either one category's or all of them under a
 * filter id, chosen by the id_cat and id_filter intent extras. onCreate reads a search switch from
 * the font table, copies the bundled database if it is not on disk yet, starts banner and
 * interstitial ads, then fills mItemList through an adapter method. Each adapter method refills
 * mItemList from DataBaseHelper and either installs a new ListArticleAdapter or shows noArticles.
 * Every edit in the toolbar SearchView reruns the matching filter, and tapping an item opens
 * Details while the shared admob.mCount counter paces interstitials.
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
import android.media.MediaPlayer;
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

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.garbenia.kamusdayakngaju.adapter.ListArticleAdapter;
import net.garbenia.kamusdayakngaju.config.PreAmbilAds;
import net.garbenia.kamusdayakngaju.config.admob;
import net.garbenia.kamusdayakngaju.database.DataBaseHelper;
import net.garbenia.kamusdayakngaju.module.ItemListview;

/**
 * Every adapter built here gets this activity as its click listener, so the positions it reports
 * index into mItemList.
 */
public class ListArticles extends AppCompatActivity implements ListArticleAdapter.ItemClickListener {
    private RecyclerView RVItems;
    private DataBaseHelper mDBHelper;
    /**
     * Rows returned by DataBaseHelper; onItemClick reacts only to ItemListview entries and ignores
     * any other object in the list.
     */
    ArrayList<Object> mItemList;
    String pencarianku;
    PreAmbilAds aplikasi;
    MediaPlayer player;
    private ListArticleAdapter adapterRV;
    SQLiteDatabase mDatabase;
    private boolean currentListCategorie = false;
    AdView  mAdView;
    private InterstitialAd mInterstitialAd;
    Toolbar toolbar;
    /**
     * filterid comes from the id_filter extra and defaults to 0; the values 3 and 4 stop item taps
     * from opening Details, and the value is also passed to the title search when no category is
     * set.
     */
    int arrow,filterid;
    private LinearLayout noArticles;
    int rtl, trl;
    /**
     * Category id from the id_cat extra; 0 means no category, which switches both loading and
     * searching to the filter-id variants.
     */
    private int id_cat;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trl=R.drawable.ic_arrow_back;
        rtl=R.drawable.ic_arrow_back_rtl;
        // Default back icon; it is swapped for the RTL drawable when SettingsClasse.supportRTL
        // forces a right-to-left layout.
        arrow=trl;
        if (SettingsClasse.supportRTL) {
            forceRTLIfSupported();
            arrow=rtl;
        }
        setContentView(R.layout.activity_articles_list2);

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
        Cursor cursor = mDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        // Column index 3 of the font row with id 1 is kept as the search switch that
        // onCreateOptionsMenu checks for the text "Aktif".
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
                Toast.makeText(this, "Copy data error DB " + mDBHelper.DBLOCATION, Toast.LENGTH_LONG).show();
                // A failed copy ends onCreate here, so no ads are requested and no list is loaded.
                return;
            }
        }
        mAdView = (AdView) findViewById(R.id.adView2);
        Bundle extras = new Bundle();
        // The same rating extra goes to the AdMob adapter with every request, here and in
        // requestNewInterstitial.
        extras.putString("max_ad_content_rating", "TT");
        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mAdView.loadAd(adRequest);


        // Prepare the Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersitial_ad_listArtikel));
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

        //menyiapkan array list
        mItemList = new ArrayList<Object>();

        //menangkap ID Categorie dari activity sebelumnya menggunakan intent
        id_cat = getIntent().getIntExtra("id_cat", 0);
            filterid = getIntent().getIntExtra("id_filter", 0);
            // A nonzero id_cat lists that category's articles and ignores filterid; otherwise all
            // articles are listed under filterid. ListCategories sends id_cat without id_filter,
            // so articles reached from there have filterid 0.
            if (id_cat != 0) {
            adapterArticlesFilterByIdCat(id_cat);
        } else {
            adapterAllArticles(filterid);
        }
    }

    //Menagatur aksi untuk tombol bookmark
    @Override
    public void onSuka(View view, int position) {
        if (mItemList.get(position) instanceof ItemListview) {
            ItemListview listview = (ItemListview) mItemList.get(position);
            try {
                if (this.id_cat!=17){
                    int  cari = this.id_cat;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
     ActionBar actionBar;

     AdRequest adRequest;
    //menangkap event saat user mengklik item listview
    @Override
    public void onItemClick(View view, int position) {
        if (mItemList.get(position) instanceof ItemListview) {
            ItemListview listview = (ItemListview) mItemList.get(position);
            try {
                // With filterid 3 or 4 a tap does nothing: no Details screen opens and neither ad
                // counter changes.
                if (!(filterid==3)&&!(filterid==4))
                {
                    Intent intent = new Intent(ListArticles.this, Details.class);
                    intent.putExtra("id", listview.getId());
                    intent.putExtra("title", "" + listview.getJudulnya());
                    intent.putExtra("idkategori", id_cat);
                    // Details receives the article id, its title and the current category, which
                    // is 0 when this list was opened without one.
                    startActivityForResult(intent, 1);
                    // admob.mCount is shared with ListCategories. At the threshold the ad shows if
                    // loaded and the count resets to 0 before the increment, so it becomes 1; with
                    // a threshold of 3, a tap at 3 shows an ad, taps at 1 and 2 pass, and every
                    // third tap is an ad tap. An unloaded ad is skipped but the count still
                    // resets.
                    if (admob.mCount == Awalnya.IklanIntertisialAksi) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        admob.mCount = 0;
                    }
                    admob.mCount = admob.mCount + 1;

                    // mRiyawat counts opened articles and, unlike mCount, is never reset here.
                    admob.mRiyawat = admob.mRiyawat + 1;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported()
    {
        // Layout direction exists only from API 17, so on older devices the layout is left as it
        // is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }


    //menyiapkan adapter apabila result tanpa terfilter
    public void adapterAllArticles(int idFilter) {
        //menyiapkan array list
        mItemList = new ArrayList<Object>();
        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItem(idFilter));
        // A non-empty result replaces the RecyclerView adapter with a fresh one bound to
        // mItemList; an empty one leaves the old adapter set and only shows noArticles.
        if (mItemList.size() != 0) {
            noArticles.setVisibility(View.GONE);
            adapterRV = new ListArticleAdapter(this, mItemList);
            adapterRV.setClickListener(this, this);
            RVItems.setAdapter(adapterRV);
        } else {
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    //menyiapkan adapter apabila result terfilter berdasarkan ID Categorie
    public void adapterArticlesFilterByIdCat(int Idcat) {
        mItemList.clear();
        // Category results ignore filterid; an empty result shows noArticles without notifying the
        // current adapter, unlike the two search methods.
        mItemList.addAll(mDBHelper.getListItemFilterByIdCat(Idcat));
        if (mItemList.size() != 0) {
            noArticles.setVisibility(View.GONE);
            adapterRV = new ListArticleAdapter(this, mItemList);
            adapterRV.setClickListener(this, this);
            RVItems.setAdapter(adapterRV);
        } else {
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    //menyiapkan adapter apabila result terfilter berdasarkan click menu pencarian di ActionBar
    public void adapterArticlesFilterByName(String filterText, int idFilter) {
        mItemList.clear();
        // Title search also honours filterid; it runs on every SearchView text change, including
        // an emptied box.
        mItemList.addAll(mDBHelper.getListItemFilterByTitle(filterText, idFilter));
        if (mItemList.size() != 0) {
            noArticles.setVisibility(View.GONE);
            adapterRV = new ListArticleAdapter(this, mItemList);
            adapterRV.setClickListener(this, this);
            RVItems.setAdapter(adapterRV);
        } else {
            // adapterRV is null only when no earlier load produced rows; otherwise the previous
            // adapter is told its data changed before noArticles appears.
            if (adapterRV != null) adapterRV.notifyDataSetChanged();
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Search within one category, following the same flow as adapterArticlesFilterByName except
     * that currentListCategorie is left untouched.
     */
    public void adapterArticlesFilterByNameAndCategorie(String filterText, int Idcat) {
        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItemFilterByTitleAndCategorie(filterText, Idcat));
        if (mItemList.size() != 0) {
            noArticles.setVisibility(View.GONE);
            adapterRV = new ListArticleAdapter(this, mItemList);
            adapterRV.setClickListener(this, this);
            RVItems.setAdapter(adapterRV);
        } else {
            if (adapterRV != null) adapterRV.notifyDataSetChanged();
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    //method untuk mengkopi database apabila database belum ter index
    private boolean copyDatabase(Context context) {
        // Streams the bundled asset to DBLOCATION plus db.sqlite; try-with-resources closes both
        // streams whether or not the copy succeeds.
        try (InputStream inputStream = context.getAssets().open("db.sqlite");
             OutputStream outputStream = new FileOutputStream(mDBHelper.DBLOCATION + "db.sqlite")) {
            byte[] buff = new byte[1024];
            int length = 0;
            // Copies in 1024-byte chunks until read returns -1 at the end of the asset; a
            // 2500-byte file, for example, is written as 1024, 1024 and 452 bytes.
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

    //menyiapkan aksi apabila button back di klik
    @Override
    public void onBackPressed() {
        // Back closes this screen directly with finish rather than through the default handling.
        finish();
    }

    //menyiapkan akitivitas ketika di halmaman lain kembali ke aplikasi
    @Override
    protected void onResume() {
        super.onResume();
    }

    //Membuat reques baru untuk iklan interstitial
    private void requestNewInterstitial() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "TT");
        // A fresh request with the rating extra is built for each load, and it also replaces the
        // adRequest field first set for the banner.
        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        mInterstitialAd.loadAd(adRequest);
    }

    //Menyiapkan Tombol pencarian yang terdapat di ActionBar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.articles, menu);
        // Visibility is only ever set to true here; when the switch lacks "Aktif" the item keeps
        // whatever visibility the menu resource gives it, and the SearchView below is configured
        // either way.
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
        searchView.setQueryHint(getResources().getString(R.string.searchArticles));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // has already happened as the text changed.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // Uses the same split as onCreate: category plus title when id_cat is set, else
                // title plus filterid.
                if (id_cat != 0) {
                    adapterArticlesFilterByNameAndCategorie(s, id_cat);
                } else {
                    adapterArticlesFilterByName(s, filterid);
                }
                return false;
            }
        });
        return true;
    }

    //mengatur aksi meu ketika itemmenu di klik
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow closes the screen the same way back does.
                finish();
                return true;
            // The search item is consumed here; the filtering itself happens in the SearchView
            // listener.
            case R.id.action_search:
                return true;
            case R.id.action_settings:
                final Intent intent = new Intent(getApplicationContext(), TentangAplikasi.class);
                intent.putExtra("title", "Informasi");
                // When an ad is ready, the about screen opens only after the ad closes. This
                // listener stands in for the reloading one from onCreate until then, and puts it
                // back.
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
