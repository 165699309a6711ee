/*
 * Backs a ListView with one item_view_favorite row per favourite, reusing convertView when the
 * list supplies one and inflating a new row otherwise. Each getView call looks up the row's views
 * again and sets the fonts loaded once in the constructor. It then binds the title, text and
 * label, and reapplies the ripple backgrounds, so a reused row keeps nothing from its previous
 * item.
 */
package net.garbenia.kamusdayakngaju.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.garbenia.kamusdayakngaju.R;
import net.garbenia.kamusdayakngaju.module.ItemListview;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * ListView adapter for favourite ItemListview entries. Each row shows the title, the meaning as
 * plain text, and a label chosen by getKategori().
 */
public class ListFavoriteArticleAdapter extends BaseAdapter
{

	private Context mContext;
	private List<ItemListview> mItemList;
	Typeface type1;
	Typeface type2;
	public ListFavoriteArticleAdapter(Context ctx, List<ItemListview> items)
	{
		this.mContext = ctx;
		// The caller's list is kept by reference, so changes to it appear the next time the
		// ListView asks, for example after notifyDataSetChanged.
		this.mItemList = items;
		type1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/HelveticaNeueLTStd-Lt.otf");
		type2 = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");
	}

	@Override
	public int getCount() { return mItemList.size(); }

	@Override
	public Object getItem(int pos) { return mItemList.get(pos); }

	/**
	 * The row id is the item's own getId value rather than its position, so ids stay tied to
	 * entries when the list order changes.
	 */
	@Override
	public long getItemId(int pos) { return mItemList.get(pos).getId(); }

	@Override
	public View getView(int pos, View convertView, ViewGroup parent)
	{
		// A recycled row already has the item_view_favorite views, so inflating is needed only
		// when convertView is null.
		if (convertView == null)
		{
			LayoutInflater inf = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inf.inflate(R.layout.item_view_favorite, parent, false);
		}
		TextView judul = (TextView) convertView.findViewById(R.id.judul);
		judul.setTypeface(type2);
		judul.setText(mItemList.get(pos).getJudulnya().trim());
		TextView deskripsi = (TextView) convertView.findViewById(R.id.deskripsi);
		deskripsi.setTypeface(type2);
        String articleNotitle =  mItemList.get(pos).getArtinya();
		// Jsoup strips the HTML markup from the meaning, keeping only the body text shown in
		// deskripsi.
		Document doc =  Jsoup.parse(articleNotitle);
		String plainText = doc.body().text();
		deskripsi.setText(plainText);
		TextView panah= (TextView)convertView.findViewById(R.id.panah);
		// getKategori() values 1 to 12 each select a label, e.g. 3 shows "NGAJU". Any other value,
		// including 0 or a negative number, shows "KANAYATN".
		if (mItemList.get(pos).getKategori()==1) {
		panah.setText("BAKUMPAI");
		} else if (mItemList.get(pos).getKategori()==2){
			panah.setText("DEAH");
		}else if (mItemList.get(pos).getKategori()==3){
			panah.setText("NGAJU");}
		else if (mItemList.get(pos).getKategori()==4){
			panah.setText("BENUAQ");}
		else if (mItemList.get(pos).getKategori()==5){
			panah.setText("MERATUS");}
		else if (mItemList.get(pos).getKategori()==6){
			panah.setText("IBAN");}
		else if (mItemList.get(pos).getKategori()==7){
			panah.setText("LUNDAYEH");}
		else if (mItemList.get(pos).getKategori()==8){
			panah.setText("PASER");}
		else if (mItemList.get(pos).getKategori()==9){
			panah.setText("MAANYAN");}
		else if (mItemList.get(pos).getKategori()==10){
			panah.setText("SAMPIT");}
		else if (mItemList.get(pos).getKategori()==11){
			panah.setText("TIDUNG");}
		else if (mItemList.get(pos).getKategori()==12){
			panah.setText("HALONG");}
		else
			panah.setText("KANAYATN");



		LinearLayout gridku = (LinearLayout) convertView.findViewById(R.id.layoutArtikel);
		// Ripples are applied only above KitKat (API 19); older devices keep the layout's default
		// backgrounds.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			gridku.setBackgroundResource(R.drawable.ripple_effect);
			judul.setBackgroundResource(R.drawable.ripple_effect_bergaris_bawah);
			deskripsi.setBackgroundResource(R.drawable.ripple_effect_bergaris_bawah);
		}
		return convertView;
	}
}
