/*
 * Shows one dictionary entry: onCreate reads the entry row by its intent id and a settings row,
 * renders the entry as HTML in a WebView, logs it to history, and builds a plain-text summary.
 * That summary, kept in htmlku, feeds the speak, copy and share buttons. The settings strings read
 * in onCreate (salin, suara, favoriteku) decide which buttons and menu items appear.
 * onCreateOptionsMenu and onOptionsItemSelected depend on id, favoriteku and mDBHelper, so
 * onCreate must run first. The favorite flag and the first menu item's icon are kept in step
 * whenever a bookmark is added or removed.
 */
package net.garbenia.kamusdayakngaju;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import net.garbenia.kamusdayakngaju.config.admob;
import net.garbenia.kamusdayakngaju.database.DataBaseHelper;

public class Details extends AppCompatActivity {

	SQLiteDatabase mDatabase;
	private DataBaseHelper mDBHelper;
	/**
	 * trl and rtl hold drawable ids for the up arrow, and arrow holds whichever one is used;
	 * kategori is the dialect code that onCreate maps to a display name.
	 */
	int id,kategori,rtl,trl,arrow;
	/**
	 * favoriteku, suara and salin are settings values tested with contains("Aktif"); ukuranfont is
	 * inserted verbatim as the CSS font-size of the page body.
	 */
	String judulnya,artiindo,artinya,terjemahnya,kalimatnya,salin,suara,favoriteku,ukuranfont;
	/**
	 * True while this entry is bookmarked; it picks add or delete in onOptionsItemSelected and
	 * starts true when the intent flag or the database says so.
	 */
	boolean favorite = false;
	WebView browser;
    Menu menu;
    MenuItem Tombol_favorit,Tombol_suara,Tombol_stop;
	String modebaca, icon;
	TextToSpeech txtToSuara;
    ActionBar actionBar;
	Toolbar toolbar;
	InterstitialAd mInterstitialAd;
	ClipboardManager Clipboardku;
	ClipData Clipdataku;
	LinearLayout Adviewfb;
	AdView mAdView;
	AdRequest adRequest;
	/**
	 * Tag-free summary of the entry, built once in onCreate and reused by the speak, copy and
	 * share handlers.
	 */
	Spanned htmlku;
	DataBaseHelper helper;
	Button btsalin,btsuara,btshare, btsuaraStop;
	VectorDrawableCompat bgTombolSalin, bgTombolSuara, bgTombolShare, bgTombolSuaraStop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		trl = R.drawable.ic_arrow_back;
		rtl = R.drawable.ic_arrow_back_rtl;
		// Starts with the left-to-right arrow and switches to the RTL drawable only when RTL
		// support is on.
		arrow=trl;


		if(SettingsClasse.supportRTL)
		{
			forceRTLIfSupported();
			arrow=rtl;
		}

		setContentView(R.layout.activity_details);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// Uses the arrow chosen above, so the back icon points the right way for the layout
		// direction.
		getSupportActionBar().setHomeAsUpIndicator(arrow);
		this.setTitle(getIntent().getStringExtra("title"));

		mAdView = (AdView) findViewById(R.id.adView3);
		Bundle extras1 = new Bundle();
		extras1.putString("max_ad_content_rating", "TT");
		// The extras bundle is attached as AdMob network extras, so the request carries the
		// content-rating setting.
		adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras1).build();
		mAdView.loadAd(adRequest);

		this.mDBHelper = new DataBaseHelper(this);

		this.mDatabase=this.mDBHelper.getWritableDatabase();
		this.setTitle(getIntent().getStringExtra("title"));
		// A missing extra gives 0, and the query then looks for id=0.
		id = getIntent().getIntExtra("id", 0);
		String query = "select * from dayakbaru where id=" +this.id;
		Cursor cursor = this.mDatabase.rawQuery(query, null);
		String caridata = "select * from font where id=1";
		Cursor cursordata = this.mDatabase.rawQuery(caridata, null);
		// Columns are read by position (1, 4, 6, 7), so the font table's column order must not
		// change; with no row for id=1 the getString calls fail.
		cursordata.moveToFirst();

		ukuranfont = cursordata.getString(1);
		favoriteku = cursordata.getString(4);
		suara = cursordata.getString(6);
		salin = cursordata.getString(7);
		cursordata.close();

        // Entry columns are read by position too: 3 is the headword, 4 the meaning, 5 the dialect
        // code, 6 the example sentence and 7 its translation.
        cursor.moveToFirst();

		icon = cursor.getString(1);
        judulnya = cursor.getString(3);
		artinya = cursor.getString(4);
		kategori = cursor.getInt(5);
		kalimatnya = cursor.getString(6);
		terjemahnya = cursor.getString(7);
		cursor.close();


		int mRiyawat = admob.mRiyawat;
		// Records this entry in the history table with its id and headword, passing admob.mRiyawat
		// through to the helper.
		this.mDBHelper.addRiawayatItem(id, mRiyawat, judulnya);

		// Sets up the WebView; links outside googles.com open in an external app
		browser = (WebView) findViewById(R.id.webView1);
		browser.getSettings().setJavaScriptEnabled(true);
        browser.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        browser.getSettings().setLoadWithOverviewMode(true);
        browser.getSettings().setUseWideViewPort(true);
		browser.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view,String url) {
				if (url.contains("googles.com")) {
					view.loadUrl(url);
				} else {
					Intent myIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
					startActivity(myIntent);
				}
				// Returning true in every case stops the WebView's default handling, so each link
				// is either loaded here or handed to another app.
				return true;
			}
		});
        String ketegorinya;
		// Any code outside 1 to 12, including 0, falls through to Kanayatn; for example kategori 9
		// yields the legend "Dayak Maanyan:".
		if(kategori==1){
            ketegorinya = "Bakumpai";
        }else if(kategori==2){
            ketegorinya = "Deah";
        }else if(kategori==3){
            ketegorinya = "Ngaju";
        }else if(kategori==4){
            ketegorinya = "Benuaq";
        }else if(kategori==5){
            ketegorinya = "Meratus";
        }else if(kategori==6){
            ketegorinya = "Iban";
        }else if(kategori==7){
            ketegorinya = "Lundayeh";
        }else if(kategori==8){
            ketegorinya = "Paser";
        }else if(kategori==9){
            ketegorinya = "Maanyan";
        }else if(kategori==10){
            ketegorinya = "Sampit";
        }else if(kategori==11){
            ketegorinya = "Tidung";
        }else if(kategori==12){
            ketegorinya = "Halong";
        }else {
            ketegorinya = "Kanayatn";
        }

        String mime = "text/html";
        String encoding = "UTF-8";

		// print the words in html
		StringBuilder finalHtml = new StringBuilder();
		finalHtml.append("<html>");
		finalHtml.append("<head><meta name='viewport' content='width=device-width, user-scalable=no' ><style>body {line-height: 170%;text-align:left;}</style>" +
				"<link rel='stylesheet' href='gaya.css' /></head>");
		finalHtml.append("<body class='Terang' " + "style='padding-bottom:20px; font-size:" + ukuranfont + ";  line-height:1.6em;'" + ">");
		finalHtml.append("<fieldset> <legend>Dayak " + ketegorinya + ":</legend>");
		// Each part is added only when non-empty, and database text goes in as raw HTML, so markup
		// stored in the entry is rendered.
		if (!TextUtils.isEmpty(judulnya)) {
			finalHtml.append(judulnya);
		}
		if (!TextUtils.isEmpty(artinya)) {
			finalHtml.append("<h4><b>Artinya :</b></h4>");
			finalHtml.append(artinya);
			finalHtml.append("<br/>");
		}
		if (!TextUtils.isEmpty(kalimatnya)) {
			finalHtml.append("<h4><b>Contoh Kalimat :</b></h4>");
			finalHtml.append(kalimatnya);
			finalHtml.append("<br/>");
		}
		if (!TextUtils.isEmpty(terjemahnya)) {
			finalHtml.append("<h4><b>Terjemahan :</b></h4>");
			finalHtml.append(terjemahnya);
			finalHtml.append("<br/>");
		}
		finalHtml.append("</fieldset>");
		finalHtml.append("<br/>");
		finalHtml.append("<br/>");
		finalHtml.append("</body>");
		finalHtml.append("</html>");

		// The asset base URL lets the relative gaya.css link resolve against the app's assets
		// folder.
		browser.loadDataWithBaseURL("file:///android_asset/", finalHtml.toString(), mime, encoding, null);

		// Initialisation is asynchronous; the Indonesian locale is set only once onInit reports
		// success, and speech requested earlier may not play.
		txtToSuara = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if(status != TextToSpeech.ERROR){
					txtToSuara.setLanguage(new Locale("ind", "IDN"));
				}else {
					Toast.makeText(getApplicationContext(), "Aduh Error! Androidmu kurang canggih!", Toast.LENGTH_SHORT).show();
				}
			}
		});




		// These prefixes are added only after the HTML is built, so they affect the spoken, copied
		// and shared text and not the WebView; empty or null parts become "".
		if(!TextUtils.isEmpty(kalimatnya)){
			kalimatnya = "Contoh Kalimat : "+kalimatnya;
		}else {
			kalimatnya = "";
		}
		if(!TextUtils.isEmpty(terjemahnya)){
			terjemahnya = "Terjemahan : "+terjemahnya;
		}else {
			terjemahnya = "";
		}
		// fromHtml strips tags; with kategori 3, headword X, meaning Y and no example, the text
		// becomes "Dayak Ngaju:X. Artinya : Y..".
		htmlku = Html.fromHtml("Dayak "+ketegorinya+":"+judulnya+". Artinya : "+artinya+"."+kalimatnya+"."+terjemahnya);
		btsalin =(Button) findViewById(R.id.btnSalin);
		btsuara =(Button) findViewById(R.id.btnSuara);
		btshare =(Button) findViewById(R.id.btnShare);
		btsuaraStop =(Button) findViewById(R.id.btnSuaraStop);

		bgTombolSalin = VectorDrawableCompat.create(getResources(), R.drawable.ic_content_copy, getTheme());
		bgTombolSuara = VectorDrawableCompat.create(getResources(), R.drawable.ic_suara, getTheme());
		bgTombolShare = VectorDrawableCompat.create(getResources(), R.drawable.ic_about_share, getTheme());
		bgTombolSuaraStop = VectorDrawableCompat.create(getResources(), R.drawable.ic_suara_stop, getTheme());

		btsalin.setCompoundDrawablesWithIntrinsicBounds(null,bgTombolSalin,null,null);
		btsuara.setCompoundDrawablesWithIntrinsicBounds(null,bgTombolSuara,null,null);
		btshare.setCompoundDrawablesWithIntrinsicBounds(null,bgTombolShare,null,null);
		btsuaraStop.setCompoundDrawablesWithIntrinsicBounds(null,bgTombolSuaraStop,null,null);

		// Visibility changes only when the setting contains "Aktif"; when the copy button is
		// shown, the share button gets the right-rounded background.
		if(salin.contains("Aktif")){
			btsalin.setVisibility(View.VISIBLE);
			btshare.setBackgroundResource(R.drawable.rounded_corner_kanan);
		}
		if(suara.contains("Aktif")){
			btsuara.setVisibility(View.VISIBLE);
		}

		// Swaps in the stop button; QUEUE_FLUSH drops any speech still queued, and the
		// four-argument speak overload is used only on Lollipop and later.
		btsuara.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				btsuaraStop.setVisibility(View.VISIBLE);
				btsuara.setVisibility(View.GONE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					txtToSuara.speak(String.valueOf(htmlku), TextToSpeech.QUEUE_FLUSH, null, null);
				} else {
					txtToSuara.speak(String.valueOf(htmlku), TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		// Restores the speak button and halts speech in progress.
		btsuaraStop.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				btsuaraStop.setVisibility(View.GONE);
				btsuara.setVisibility(View.VISIBLE);
				txtToSuara.stop();
			}
		});


		//Clipboard control
		Clipboardku = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		btsalin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The clip is built from htmlku, so the copied text matches what is spoken and
				// shared.
				Clipdataku = ClipData.newPlainText("text", htmlku);
				Clipboardku.setPrimaryClip(Clipdataku);

				Toast.makeText(getApplicationContext(), "Data Disalin!", Toast.LENGTH_SHORT).show();
			}
		});

		btshare.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
                // Appends a store link built from this app's package name to the summary text.
                String textbody = htmlku+" | Kamus Bahasa Dayak offline, download : \n https://play.google.com/store/apps/details?id=" + getPackageName() + " \n";
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Cobain aplikasinya!");
				shareIntent.putExtra(Intent.EXTRA_TEXT, textbody);
				Details.this.startActivity(Intent.createChooser(shareIntent, "Share via"));
			}
		});

	}

	/**
	 * Sets the window's decor view to right-to-left on API 17 and later; on older versions it does
	 * nothing.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private void forceRTLIfSupported()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.menu=menu;
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.details, menu);

		// The favorite item appears only when the setting contains "Aktif".
		if(favoriteku.contains("Aktif")){
			menu.findItem(R.id.action_Favorite).setVisible(true);
		}

		// Check if we have come from the Favorite Activity;
		boolean flag = getIntent().getBooleanExtra("favorite", false);
		// Marks the entry as favorite if the caller said so or the database already has it.
		// getItem(0) is taken to be the favorite item, so it must stay first in the details menu.
		if (flag || this.mDBHelper.getFavoritesItemsByItemId(this.id)) {
			this.favorite = true;
			VectorDrawableCompat flagOK = VectorDrawableCompat.create(getResources(), R.drawable.ic_favorite_checked, getTheme());
			menu.getItem(0).setIcon(flagOK);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Closes the screen and stops any speech so it does not carry on after the activity ends.
		case android.R.id.home:
			finish();
			txtToSuara.stop();
			return true;

		case R.id.action_Favorite:
			if (!this.favorite) {
				// The article row and icon change only when the first insert reports success; on
				// failure favorite stays false and no message is shown.
				boolean flag1 = this.mDBHelper.addFavoriteitem(this.id);

				if (flag1) {
					this.mDBHelper.addFavoriteitemArtikel(this.id);
					this.favorite = true;
					VectorDrawableCompat flagOK = VectorDrawableCompat.create(getResources(), R.drawable.ic_favorite_checked, getTheme());
					menu.getItem(0).setIcon(flagOK);
					Toast.makeText(this, "Tersimpan di Bookmark", Toast.LENGTH_LONG).show();
				}
			}
			else {
				// Mirrors the add path: the article row is removed and the icon reset only when
				// the first delete succeeds.
				boolean isFavorite = this.mDBHelper.deleteFavoriteitem(this.id);
				if (isFavorite) {
					this.mDBHelper.deleteFavoriteitemArtikel(this.id);
					this.favorite = false;
					VectorDrawableCompat flagNotOK = VectorDrawableCompat.create(getResources(), R.drawable.ic_favorite, getTheme());
					menu.getItem(0).setIcon(flagNotOK);
					Toast.makeText(this, "Dihapus dari Bookmark", Toast.LENGTH_LONG).show();
				}
			}
			return true;

		case R.id.Informasi:
			Intent intent = new Intent(this, TentangAplikasi.class).putExtra("title", "Informasi");
			startActivity(intent);
			txtToSuara.stop();
			return true;

		// Shows a toast for any unhandled id, then falls through to the superclass handler.
		default:
			Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Finishes without calling super and stops speech, matching the home button.
	 */
	public void onBackPressed() {
		finish();
		txtToSuara.stop();
	}

	@Override
	protected void onDestroy() {
		// Releases the speech engine before the activity is torn down.
		txtToSuara.shutdown();
		super.onDestroy();
	}

}
