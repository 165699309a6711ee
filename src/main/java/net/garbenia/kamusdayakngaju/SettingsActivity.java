/*
 * Shows six spinners for the dictionary's settings and saves their choices to the font table.
 * onCreate forces right-to-left layout when SettingsClasse.supportRTL is set, builds the toolbar,
 * and wires the Save and Cancel buttons. It then reads the settings row and preselects each
 * spinner by finding the item whose text equals the stored value. Save writes every spinner's
 * current text back in one UPDATE, and Save, Cancel, the Up button and Back all end by finishing
 * this screen and starting MainMenuSamping.
 */
package net.garbenia.kamusdayakngaju;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import net.garbenia.kamusdayakngaju.database.DataBaseHelper;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
       TextView app_name, version_name;
       LinearLayout share, moreapps, rate, privacy, contact,icon_thanks;
       ActionBar actionBar;
       Toolbar toolbar;
       Button tombolsave;
       Spinner spinerku,spinermodeCopas,spinermodePencarian,spinermodeFavorit,spinermodeRiwayat,spinermodeSuara;
       SQLiteDatabase mDatabase;
       DataBaseHelper helper;
       String url;
       Intent launchBrowser;
       Uri uriUrl;
       int trl = R.drawable.ic_arrow_back;
       int rtl = R.drawable.ic_arrow_back_rtl;
       int arrow;
       @Override
       protected void onCreate(Bundle savedInstanceState) {
              super.onCreate(savedInstanceState);
              arrow = trl;
              if (SettingsClasse.supportRTL) {
                     forceRTLIfSupported();
                     arrow = rtl;
              }
              setContentView(R.layout.activity_settings);

              toolbar = (Toolbar) findViewById(R.id.toolbar);
              setSupportActionBar(toolbar);
              actionBar = getActionBar();
              getSupportActionBar().setDisplayHomeAsUpEnabled(true);
              getSupportActionBar().setDisplayShowHomeEnabled(true);
              getSupportActionBar().setHomeAsUpIndicator(arrow);

              Intent intent = getIntent();
              // The screen title comes from the "title" extra of the starting intent; if a caller
              // omits it, getStringExtra returns null.
              String judulPage = intent.getStringExtra("title");

              setTitle(judulPage);

              spinerku = (Spinner) findViewById(R.id.spinerfont);
              spinermodeCopas =(Spinner)findViewById(R.id.spinerCopas);
              spinermodePencarian=(Spinner)findViewById(R.id.spinerModePencarian);
              spinermodeFavorit =(Spinner)findViewById(R.id.spinerModeFavorit);
              spinermodeRiwayat= (Spinner)findViewById(R.id.spinerModeRiwayat);
              spinermodeSuara= (Spinner)findViewById(R.id.spinerModeSuara);

              tombolsave = (Button)findViewById(R.id.saveSetting);
              tombolsave.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {

                            helper = new DataBaseHelper(SettingsActivity.this);
                            mDatabase = helper.getWritableDatabase();
                            // Every column receives the displayed text of the selected item, e.g.
                            // a font spinner showing 16 stores '16', and the ambilIndex methods
                            // later match those same texts; each spinner must have items, since
                            // getSelectedItem returns null otherwise.
                            String menusimpan ="UPDATE font SET fontsize='"+spinerku.getSelectedItem().toString()+"',salin='"+spinermodeCopas.getSelectedItem().toString()+"',pencarian='"+spinermodePencarian.getSelectedItem().toString()+"' ,favorit='"+spinermodeFavorit.getSelectedItem().toString()+"' , riwayat='"+spinermodeRiwayat.getSelectedItem().toString()+"' ,suara='"+spinermodeSuara.getSelectedItem().toString()+"' WHERE id=1";
                            mDatabase.execSQL(menusimpan);
                            helper.close();
                            Toast.makeText(SettingsActivity.this,"Pengaturan Disimpan!",Toast.LENGTH_SHORT).show();
                            // Finishing before starting MainMenuSamping removes this screen from
                            // the back stack, so Back from the menu does not return here; Cancel
                            // and onBackPressed repeat the same pair.
                            finish();
                     startActivity(new Intent(SettingsActivity.this, MainMenuSamping.class));

                     }
              });

       Button cancelku=(Button)findViewById(R.id.cancelSetting);
              cancelku.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                            // Cancel writes nothing: spinner changes are dropped, the screen
                            // closes and MainMenuSamping opens.
                            finish();
                            startActivity(new Intent(SettingsActivity.this, MainMenuSamping.class));

                     }
              });
              helper = new DataBaseHelper(this);
              mDatabase = helper.getWritableDatabase();
              // the settings are kept in the single row with id 1
              Cursor cursor = mDatabase.rawQuery("select * from font where id=1",null);
              // The row with id 1 must exist, because the result of moveToFirst is not checked and
              // an empty cursor makes the getString calls below throw.
              cursor.moveToFirst();
              // Values are read by column position (1, then 3 to 7, with column 2 skipped), so the
              // table's column order decides which stored value each spinner receives.
              String sp = cursor.getString(1);
              final String mdpencarian = cursor.getString(3);
              final String mdpencariandata = cursor.getString(4);
              final String modeRiwayat =cursor.getString(5);
              final String modeSUara = cursor.getString(6);
              final String mdpencariansalin = cursor.getString(7);
              cursor.close();
              helper.close();
              // Each stored text is turned back into a spinner position; a value missing from a
              // spinner's items selects its first item.
              spinerku.setSelection(ambilIndexFont(spinerku,sp));
              spinermodeCopas.setSelection(ambilIndexSalinData(spinermodeCopas,mdpencariansalin));
              spinermodePencarian.setSelection(ambilIndexModePencarian(spinermodePencarian,mdpencarian));
              spinermodeFavorit.setSelection(ambilIndexModeFavorit(spinermodeFavorit,mdpencariandata));
              spinermodeRiwayat.setSelection(ambilIndexModeRiwayat(spinermodeRiwayat,modeRiwayat));
              spinermodeSuara.setSelection(ambilIndexModeSuara(spinermodeSuara,modeSUara));

       }

       /**
        * Checks every item without stopping, so the last item equal to q wins, and it returns 0
        * when nothing matches, including when q is null. Example: items 'A','B' with q 'B' give 1,
        * while q 'b' gives 0 because equals is case-sensitive.
        */
       private int ambilIndexModeSuara(Spinner s, String q){
              int index = 0;
              for (int i = 0; i< s.getCount();i++ ){
                     if (s.getItemAtPosition(i).equals(q)){
                            index = i;
                     }
              }
              return index;
       }
       /**
        * Same search as ambilIndexModeSuara, for spinermodeRiwayat.
        */
       private int ambilIndexModeRiwayat(Spinner s, String q) {
              int index = 0;
              for (int i = 0; i< s.getCount();i++ ){
                     if (s.getItemAtPosition(i).equals(q)){
                            index = i;
                     }
              }
              return index;
       }
       /**
        * Same search as ambilIndexModeSuara, for spinermodeFavorit.
        */
       private int ambilIndexModeFavorit(Spinner s, String q) {
              int index = 0;
              for (int i = 0; i< s.getCount();i++ ){
                     if (s.getItemAtPosition(i).equals(q)){
                            index = i;
                     }
              }
              return index;
       }
       /**
        * Same search as ambilIndexModeSuara, for spinermodePencarian.
        */
       private int ambilIndexModePencarian(Spinner s, String q){
              int index = 0;
              for (int i = 0; i< s.getCount();i++ ){
                     if (s.getItemAtPosition(i).equals(q)){
                            index = i;
                     }
              }
              return index;
       }
       /**
        * Same search as ambilIndexModeSuara, for spinermodeCopas.
        */
       private int ambilIndexSalinData(Spinner s, String q){
              int index = 0;
              for (int i = 0; i< s.getCount();i++ ){
                     if (s.getItemAtPosition(i).equals(q)){
                            index = i;
                     }
              }
              return index;
       }
       /**
        * Same search as ambilIndexModeSuara, for the font size spinner.
        */
       private int ambilIndexFont(Spinner s, String q) {
              int index = 0;
              for (int i = 0; i< s.getCount();i++ ){
                     if (s.getItemAtPosition(i).equals(q)){
                            index = i;
                     }
              }
              return index;
       }

       /**
        * Mirrors the whole window through the decor view's layout direction. The version check
        * skips this below API 17, where setLayoutDirection does not exist.
        */
       @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
       private void forceRTLIfSupported()
       {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                     getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

              }
       }

       @Override
       public void onClick(View v) {
              if(v.getId()==R.id.about_icon) {
                     url = "https://" + getString(R.string.icon_thanks);
                     uriUrl = Uri.parse(url);
                     launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                     startActivity(launchBrowser);
                     Toast.makeText(this,"special thanks!",Toast.LENGTH_SHORT).show();
              }

       }

       /**
        * Returns true for every item, so none reaches the superclass, and Up is routed through
        * onBackPressed so it behaves exactly like Back.
        */
       @Override
       public boolean onOptionsItemSelected(MenuItem item) {

              // Respond to the action bar's Up/Home button
              int id = item.getItemId();

              if (id == android.R.id.home) {
                     onBackPressed();
              }

              return true;
       }
       /**
        * Replaces the default Back behaviour without calling super: the screen finishes,
        * MainMenuSamping is started and nothing is saved.
        */
       @Override
       public void onBackPressed() {


                            finish();
                     startActivity(new Intent(SettingsActivity.this, MainMenuSamping.class));
              return;
              }




}
