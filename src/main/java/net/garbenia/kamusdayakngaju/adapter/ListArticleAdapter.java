/*
 * Feeds a RecyclerView with one item_view_artikel row for each entry of a List<Object>, casting
 * every element to ItemListview. Binding shows the trimmed title and the meaning stripped of HTML
 * by Jsoup, and it hides the row image on every bind. Row clicks go through the holder to the
 * ItemClickListener passed to setClickListener, and clicks are ignored while no listener is set.
 */
package net.garbenia.kamusdayakngaju.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import net.garbenia.kamusdayakngaju.R;
import net.garbenia.kamusdayakngaju.database.DataBaseHelper;
import net.garbenia.kamusdayakngaju.module.ItemListview;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ListArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

	/**
	 * The constructor replaces this empty list with the caller's list, held by reference; every
	 * element must be an ItemListview or binding throws ClassCastException.
	 */
	private List<Object> mData = Collections.emptyList();

	private Context mContext;

	private LayoutInflater mInflater;

	private ItemClickListener mClickListener;

	private ItemClickListener klikSuara;
	Typeface type1;
	Typeface type2;
    String gambarUrl;
    DataBaseHelper mDBHelper;
	public ListArticleAdapter(Context context, List<Object> data)
	{

        this.mContext = context;

		this.mInflater = LayoutInflater.from(context);
        this.mData = data;

		// Both fonts are loaded from assets once per adapter, and holders read type2 through the
		// enclosing instance because MenuItemViewHolder is an inner class.
		type1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/HelveticaNeueLTStd-Lt.otf");
		type2 = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_artikel, parent, false);
		return new MenuItemViewHolder(view);
	}
 

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		MenuItemViewHolder viewHolder = (MenuItemViewHolder) holder;

		((ItemListview) mData.get(position)).getKategori();

        viewHolder.title.setText(((ItemListview) mData.get(position)).getJudulnya().trim());
        String articleNotitle =  ((ItemListview) mData.get(position)).getArtinya();
		// Jsoup parses the meaning as HTML and body().text() keeps only its text, e.g. "<b>air</b>
		// minum" becomes "air minum".
		Document doc =  Jsoup.parse(articleNotitle);
		String plainText = doc.body().text();
        viewHolder.desc.setText(plainText);
        // The image is hidden on every bind, so a recycled holder never shows it.
        viewHolder.gambar.setVisibility(View.GONE);
	}

	@Override
	public int getItemCount()
	{
		return mData.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		return (position % 2 == 0 ? 1 : 1);
	}

	// convenience method for getting data at click position
	public Object getItem(int id)
	{
		return mData.get(id);
	}

	// allows clicks events to be caught
	public void setClickListener(ItemClickListener itemClickListener, ItemClickListener klikSuara)
	{
		this.mClickListener = itemClickListener;
		this.klikSuara = klikSuara;
	}

	// parent activity will implement this method to respond to click events
	public interface ItemClickListener
	{
		void onItemClick(View view, int position);

		void onSuka(View view, int position);
	}

	public interface KlikSuara
	{
		void onSuka(View view, int position);
	}

	public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		LinearLayout itemArtikelku;
		LinearLayout gridku;
		public TextView title;
		public TextView desc;
		public ImageView gambar;
		public ImageButton detailListTombol;
		public ImageButton sampingSuaraListTombol;
		public TextView tombolsuara;

		public MenuItemViewHolder(View itemView)
		{
			super(itemView);
			itemArtikelku = (LinearLayout) itemView.findViewById(R.id.itemArtikel);
			gambar = (ImageView) itemView.findViewById(R.id.gambarArtikelSamping);
			tombolsuara = (TextView) itemView.findViewById(R.id.tombolSuaratArtikelSamping);
			title = (TextView) itemView.findViewById(R.id.judul);
			title.setTypeface(type2);
            desc = (TextView) itemView.findViewById(R.id.deskripsi);
			desc.setTypeface(type2);
            gridku = (LinearLayout)itemView.findViewById(R.id.layoutArtikel);
			// Ripple backgrounds are applied only above KitKat (API 19); older versions keep the
			// layout's own backgrounds.
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
				gridku.setBackgroundResource(R.drawable.ripple_effect);
				title.setBackgroundResource(R.drawable.ripple_effect_bergaris_bawah);
				desc.setBackgroundResource(R.drawable.ripple_effect_bergaris_bawah);
			}
			// Only the whole row view gets this listener, so v in onClick is always itemView.
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (mClickListener != null)
			{
				// Both the itemArtikel case and the default call onItemClick, so a row with any id
				// other than tombolSuaratArtikelSamping reports the click. getAdapterPosition can
				// be RecyclerView.NO_POSITION (-1) while the row is being removed, and that value
				// is passed on as is.
				switch (v.getId())
				{

					case R.id.itemArtikel:
						mClickListener.onItemClick(v, getAdapterPosition());
						break;
					case R.id.tombolSuaratArtikelSamping:
						break;
					default:
						mClickListener.onItemClick(v, getAdapterPosition());
				}
			}
		}
	}
}
