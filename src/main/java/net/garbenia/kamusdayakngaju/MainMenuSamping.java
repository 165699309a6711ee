/*
 * Runs the app's home screen, with a toolbar, a banner slider, a grid of four tiles, a navigation
 * drawer and an action bar menu, with ads around the screens it opens. onCreate builds the views
 * and loads a banner ad. It takes the interstitial and rewarded video ads from the application
 * object, and it reads one database row to decide whether the history drawer item is shown. Grid
 * taps show a loaded interstitial first and start the target only when it closes. onResume
 * requests the interstitial again and reloads the video, so each return to this screen has ads
 * loading again. The drawer's settings item is gated behind the rewarded video when the device is
 * online.
 */
package net.garbenia.kamusdayakngaju;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

import net.garbenia.kamusdayakngaju.adapter.MainSliderAdapter;
import net.garbenia.kamusdayakngaju.adapter.PicassoImageLoadingService;
import net.garbenia.kamusdayakngaju.config.PreAmbilAds;
import net.garbenia.kamusdayakngaju.config.PrefManager;
import net.garbenia.kamusdayakngaju.database.DataBaseHelper;
import net.garbenia.kamusdayakngaju.game.HomeGame;
import net.garbenia.kamusdayakngaju.module.GridsAdapter;
import net.garbenia.kamusdayakngaju.module.Item;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

/**
 * Implements the drawer listener so that setNavigationItemSelectedListener(this) in onCreate sends
 * drawer taps back to onNavigationItemSelected.
 */
public class MainMenuSamping extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    // Banner Slides
    private Slider slider;
    /**
     * url, uriUrl and launchBrowser are kept as fields only for the slide click handler, which
     * overwrites all three on each handled click.
     */
    String url;
    Uri uriUrl;
    Intent launchBrowser;
    GridView grids;
    /**
     * Both are set in onCreate; the database handle is used for the status query that decides the
     * history menu item.
     */
    private DataBaseHelper mDBHelper;
    SQLiteDatabase mDatabase;
    boolean flag;
    //Admob
    public AdView mAdView;
    /**
     * The interstitial and video ad objects are not created here but fetched once from the
     * application, and this activity only reloads and shows them.
     */
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;
    PreAmbilAds application;
    // Iklan
    AdRequest adRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call below, since those views live in this layout.
        setContentView(R.layout.activity_main_menu_samping);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.app_name));

        //init banner slider
        Slider.init(new PicassoImageLoadingService(this));
        // Slider.init runs first so the image loading service is registered before setupViews
        // attaches the slider adapter.
        setupViews();

        //mendapatkan data dari database
        DataBaseHelper.setmDatabase(this);

        // data iklan
        mAdView = (AdView) findViewById(R.id.LihatIklan);
        // The extras bundle is passed through the AdMob adapter's network extras, and
        // requestNewInterstitial builds the same bundle, so banner and interstitial requests carry
        // the same rating setting.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "TT");

        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mAdView.loadAd(adRequest);
        // The cast requires the manifest's application class to be PreAmbilAds, or onCreate fails
        // here with a ClassCastException.
        application = (PreAmbilAds) getApplication();
        //status iklan interstitial
        mInterstitialAd = application.getInterstitialAd();
        mRewardedVideoAd = application.getVideoIklan();


        grids=(GridView)findViewById(R.id.gridbuttons);
        // The grid adapter is set from addGrids, and selectGridItem then attaches the click
        // listener whose switch relies on that list's order.
        grids.setAdapter(new GridsAdapter(this,addGrids()));
        selectGridItem();


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match whether the drawer is currently open.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        mDBHelper = new DataBaseHelper(this);
        mDatabase = mDBHelper.getWritableDatabase();
        String sqlStatus = "select * from font where id=1";
        // Reads the row with id 1 from the font table and later reads its sixth column (index 5)
        // by position, so this code expects that row to exist and the status value to stay in that
        // column.
        Cursor cursor = mDatabase.rawQuery(sqlStatus, null);
        cursor.moveToFirst();

        // History menu is only shown when the status column is "Aktif"
        if (cursor.getString(5).equals("Aktif")){
            navigationView.getMenu().findItem(R.id.action_riwayat).setVisible(true);
        }
        // The cursor is closed once the single status value has been read, since nothing else uses
        // it.
        cursor.close();

    }
    /**
     * Builds the four grid tiles; the list order decides the grid position of each tile, and
     * selectGridItem maps positions 0 to 3 to Suku Dayak, Game, Bookmark and Ayo Berkontribusi in
     * that order.
     */
    public List<Item> addGrids(){
        List<Item> items=new ArrayList<>();
        items.add(new Item(0,"slider_enam","Suku Dayak"));
        items.add(new Item(1,"game","Game"));
        items.add(new Item(2,"slider_delapan","Bookmark"));
        items.add(new Item(3,"slider_empat","Ayo Berkontribusi"));
        return items;
    }
    /**
     * Each handled tap builds an intent with a title extra and then either shows the interstitial
     * or starts the intent at once, always with request code 1.
     */
    private void selectGridItem(){
        grids.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                switch (position) {
                    case 0 : {
                        final Intent intent = new Intent(MainMenuSamping.this.getApplicationContext(), ListCategories.class);
                        intent.putExtra("title", "Suku Dayak");
                        intent.putExtra("id_chapter", 1);

                        // If an interstitial is ready, the launch is deferred to onAdClosed so the
                        // ad is seen first; if none is loaded, for example right after onResume's
                        // new request, the list opens immediately.
                        if (mInterstitialAd.isLoaded()) {
                            // The listener is replaced on every tap, so only the intent from the
                            // most recent tap is started when the ad closes.
                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    startActivityForResult(intent, 1);
                                }

                            });
                            mInterstitialAd.show();
                        } else {
                            startActivityForResult(intent, 1);
                        }
                        break;
                    }
                    case 1: {
                        // Same show-then-launch flow as position 0, opening the game home with a
                        // title extra.
                        final Intent intent = new Intent(MainMenuSamping.this.getApplicationContext(), HomeGame.class);
                        intent.putExtra("title", "Kembali");
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    startActivityForResult(intent, 1);
                                }

                            });
                            mInterstitialAd.show();
                        } else {
                            startActivityForResult(intent, 1);
                        }
                        break;
                    }
                    case 2: {
                        // Same flow for the bookmark list, passing "Bookmark" as its title.
                        final Intent intent = new Intent(MainMenuSamping.this.getApplicationContext(),ListFavoriteArticles.class);
                        intent.putExtra("title","Bookmark");
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    startActivityForResult(intent, 1);
                                }

                            });
                            mInterstitialAd.show();
                        } else {
                            startActivityForResult(intent, 1);
                        }
                        break;
                    }
                    case 3: {
                        // Same flow for the contribute screen, passing the tile's label as the
                        // title.
                        final Intent intent = new Intent(MainMenuSamping.this.getApplicationContext(), Pengertian.class);
                        intent.putExtra("title", "Ayo Berkontribusi");
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    startActivityForResult(intent, 1);
                                }

                            });
                            mInterstitialAd.show();
                        } else {
                            startActivityForResult(intent, 1);
                        }
                        break;
                    }
                    case 5: {
                        final Intent intent = new Intent(MainMenuSamping.this.getApplicationContext(), Pengertian.class);
                        intent.putExtra("title", "Tambah Data");
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    startActivityForResult(intent, 1);
                                }

                            });
                            mInterstitialAd.show();
                        } else {
                            startActivityForResult(intent, 1);
                        }
                        break;
                    }
                }

            }
        });
    }


    /**
     * Builds a fresh request with the same rating extras as the banner and loads it into the
     * shared interstitial, which lets it be shown again after a previous showing.
     */
    private void requestNewInterstitial() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "TT");
        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mInterstitialAd.loadAd(adRequest);
    }

    //Method Slider
    private void setupViews(){
        // Binds the banner slider to its adapter and sets its start slide, timing and loop
        // settings before adding the click handler.
        slider = (Slider) findViewById(R.id.banner_slider1);
        slider.setAdapter(new MainSliderAdapter());

        slider.setSelectedSlide(0); // Start at the first slide
        slider.setInterval(5000); // 5 seconds between slides
        slider.setLoopSlides(false);

        slider.setOnSlideClickListener(new OnSlideClickListener() {
            @Override
            public void onSlideClick(int position) {
                // Only slides 0 and 1 react, each opening a fixed store web link in a viewer app;
                // taps on any other position do nothing.
                switch (position){
                    case 0:
                        url = "https://play.google.com/store/apps/details?id=com.example.otherapp";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                        break;
                    case 1:

                        url = "https://play.google.com/store/apps/dev?id=1234567890123456789";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                        break;

                }
            }
        });


    }



    @Override
    protected void onResume() {
        super.onResume();
        // untuk ulang lagi
        requestNewInterstitial();
        application.loadVideoIklan();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The first back press only closes an open drawer; when the drawer is closed, exiting is
        // handed to AppRater.app_keluar.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AppRater.app_keluar(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu_samping, menu);
        // Returning true makes the inflated menu appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        PrefManager prefManager;
        int id = item.getItemId();
        // The settings item opens the about screen and keeps this activity in place.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(MainMenuSamping.this.getApplicationContext(),TentangAplikasi.class);
            startActivityForResult(intent, 1);
        } else if (id == R.id.playgame) {

            // Setting the first time launch flag to true and then starting SliderActivity replays
            // that slider; finish removes this screen, so back does not return to it.
            prefManager = new PrefManager(getApplicationContext());
            prefManager.setFirstTimeLaunch(true);
            startActivity(new Intent(this, SliderActivity.class));
            finish();
        }

        // Both handled items still fall through to the superclass, which receives the same item
        // after the launch.
        return super.onOptionsItemSelected(item);
    }
    //mendapatkan onclick pada navigation drawer item
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Stays empty unless the share branch fills it with the message text.
        String deskripsi = "";

        VectorDrawableCompat draw;
        if (id == R.id.action_riwayat) {
            startActivity(new Intent(this, ListRiwayatArticles.class).putExtra("title","Riwayat Penjelahan"));
        } else if (id == R.id.action_pengaturan) {

            // The play icon is built as a vector drawable with this activity's theme for the
            // confirmation dialog's header icon.
            draw  = VectorDrawableCompat.create(MainMenuSamping.this.getResources(), R.drawable.ic_play, MainMenuSamping.this.getTheme());
            new MaterialStyledDialog.Builder(this)
                    .setTitle("Aktifkan Fitur App!")
                    .setDescription("Kamu akan menonton video iklan untuk membuka Menu Pengaturan?")
                    .setIcon(draw)
                    .setHeaderDrawable(R.drawable.video)
                    .setPositiveText("Lanjut")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            // The positive button first checks for an active network that is both
                            // connected and available; a null active network counts as offline.
                            ConnectivityManager conMgr = (ConnectivityManager) MainMenuSamping.this.getApplicationContext()
                                    .getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
                            if (activeNetwork != null && activeNetwork.isConnected()
                                    && activeNetwork.isAvailable()
                                    ) {
                                // With a loaded video, settings open only from
                                // onRewardedVideoCompleted; the listener set here replaces any
                                // earlier one before show is called.
                                if (mRewardedVideoAd.isLoaded()) {
                                    mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

                                        @Override
                                        public void onRewardedVideoAdLeftApplication() {


                                        }

                                        @Override
                                        public void onRewardedVideoAdFailedToLoad(int errorCode) {

                                        }

                                        @Override
                                        public void onRewardedVideoAdLoaded() {


                                        }

                                        @Override
                                        public void onRewardedVideoAdOpened() {

                                        }

                                        @Override
                                        public void onRewardedVideoStarted() {

                                        }

                                        @Override
                                        public void onRewardedVideoAdClosed() {

                                            // Each close of the video asks the application to load
                                            // a new one, so a later attempt can show a video
                                            // again.
                                            application.loadVideoIklan();
                                        }

                                        @Override
                                        public void onRewarded(RewardItem reward) {

                                        }

                                        @Override
                                        public void onRewardedVideoCompleted() {
                                            // Settings open when playback completes, not in
                                            // onRewarded, so closing the video early opens
                                            // nothing and the home screen stays.
                                            Intent newI = new Intent(MainMenuSamping.this, SettingsActivity.class).putExtra("title","Pengaturan");
                                            startActivity(newI);
                                            MainMenuSamping.this.finish();
                                        }
                                    });

                                    mRewardedVideoAd.show();

                                } else {
                                    // Online but with no video loaded, settings open at once and
                                    // this activity finishes, the same result as a completed
                                    // video.
                                    Intent newI = new Intent(MainMenuSamping.this, SettingsActivity.class).putExtra("title","Pengaturan");
                                    startActivity(newI);
                                    MainMenuSamping.this.finish();
                                }

                                // Online, this activity finishes when settings open; a video
                                // closed early leaves it open. The offline branch below leaves it
                                // on the stack.
                            } else {
                                // Offline, the user sees a no-connection toast and settings still
                                // open, with no video.
                                Toast.makeText(MainMenuSamping.this, "Tidak ada koneksi internet", Toast.LENGTH_SHORT).show();
                                Intent newI = new Intent(MainMenuSamping.this, SettingsActivity.class).putExtra("title","Pengaturan");
                                startActivity(newI);
                            }

                        }
                    })
                    .setNegativeText("Batal")
                    .setCancelable(true)

                    .show();


        } else if (id == R.id.nav_share) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            // The share text includes a store link built from this app's own package name, so it
            // points at whatever package is installed.
            deskripsi = "Aplikasi keren nih bro! Kamus Bahasa Dayak Offline, download \n" +
                    " https://play.google.com/store/apps/details?id=" + getPackageName() + " \n";
            i.putExtra(Intent.EXTRA_SUBJECT, "Download Aplikasi");
            i.putExtra(Intent.EXTRA_TEXT, deskripsi);
            // createChooser always shows the chooser, even when one app is set as default for
            // sending text.
            startActivity(Intent.createChooser(i, "Share via"));


        } else if (id == R.id.nav_rating) {
            // Rating is handed entirely to AppRater.rateLink with this activity as context.
            AppRater.rateLink(this);

        } else if (id ==R.id.nav_applainnya){
            // If no app can open the more-apps link, the ActivityNotFoundException is caught and
            // the tap does nothing visible.
            try {

                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(SettingsClasse.more_apps_link)));
            } catch (ActivityNotFoundException e) {}

        } else if (id == R.id.nav_kontak) {
            Intent newE = new Intent(Intent.ACTION_SEND);
            // The contact address and subject are set as extras of a plain text send intent.
            newE.putExtra(Intent.EXTRA_EMAIL,new String[]{SettingsClasse.contactMail});
            newE.putExtra(Intent.EXTRA_SUBJECT, "Improvement App : Kamus Bahasa Dayak");
            newE.setType("text/plain");
            // Prefer the Gmail app when it is installed
            List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(newE, 0);
            ResolveInfo gMailInfo = null;
            // The loop has no break, so when several apps match, the last match in the resolved
            // list is the one used.
            for (ResolveInfo resInfo : resInfos) if (resInfo.activityInfo.packageName.endsWith(".gm") || resInfo.activityInfo.name.toLowerCase().contains("gmail")) gMailInfo = resInfo;
            // With a match the intent becomes explicit for that app's activity; with none it stays
            // implicit and the system picks the handler.
            if (gMailInfo != null) newE.setClassName(gMailInfo.activityInfo.packageName, gMailInfo.activityInfo.name);
            startActivity(newE);
        } else if (id == R.id.nav_Privacy){
            try{
                // As with the more-apps link, a missing viewer app is caught and ignored.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsClasse.privacy_policy_url)));

            } catch (ActivityNotFoundException e){

            }


        }

        // Every drawer item, handled or not, ends by closing the drawer, and returning true marks
        // the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


}
