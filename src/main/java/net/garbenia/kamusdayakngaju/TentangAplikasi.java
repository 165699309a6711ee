/*
 * Shows the activity_informasi layout under a toolbar titled "Informasi" with an Up arrow, and
 * mirrors it right-to-left when SettingsClasse.supportRTL is set. Up finishes the activity and
 * returns to whatever started it.
 */
package net.garbenia.kamusdayakngaju;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

public class TentangAplikasi extends AppCompatActivity
{
	ActionBar actionBar;
	Menu menu;
	WebView view;
	String alamatserver;
	TextView teksku;
	int trl;
	int rtl;
	int arrow;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_informasi);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		actionBar = getActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		setTitle("Informasi");
		trl = R.drawable.ic_arrow_back;
		rtl = R.drawable.ic_arrow_back_rtl;
		arrow = trl;
		// The arrow is picked here, before setHomeAsUpIndicator below uses it; the RTL switch acts
		// on the window's decor view.
		if (SettingsClasse.supportRTL) {
			forceRTLIfSupported();
			arrow = rtl;
		}
		getSupportActionBar().setHomeAsUpIndicator(arrow);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private void forceRTLIfSupported()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The menu is kept but nothing is inflated into it; returning true still lets the options
		// menu be shown.
		this.menu = menu;
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		// action_search is consumed with no action and Up (android.R.id.home) finishes. Any other
		// id shows an error toast before the superclass handles it.
		switch (id) {
			case R.id.action_search:
				return true;
			case android.R.id.home:
				finish();
				return true;
			default:
				Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
				return super.onOptionsItemSelected(item);		
		}
		
	}


    
}
