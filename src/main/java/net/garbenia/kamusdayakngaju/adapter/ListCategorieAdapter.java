/*
 * Feeds a RecyclerView with one item_view_kategori row per Categorie, showing an optional icon
 * loaded from the app assets with Picasso, the trimmed name and a word count. Fonts are loaded
 * once in the constructor and applied by each holder. A click on any row is reported with its
 * adapter position to the listener set through setClickListener.
 */
package net.garbenia.kamusdayakngaju.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import net.garbenia.kamusdayakngaju.R;
import net.garbenia.kamusdayakngaju.module.Categorie;

public class ListCategorieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

	private List<Object> mData = Collections.emptyList();

	private Context mContext;

	private LayoutInflater mInflater;

	private ItemClickListener mClickListener;
	Typeface type1;
	Typeface type2;

	public ListCategorieAdapter(Context context, List<Object> data)
	{

		this.mContext = context;

		this.mInflater = LayoutInflater.from(context);
		this.mData = data;

		type1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/HelveticaNeueLTStd-Lt.otf");
		type2 = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_kategori, parent, false);
		return new MenuItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		MenuItemViewHolder viewHolder = (MenuItemViewHolder) holder;
        String asset_img = ((Categorie) mData.get(position)).getIcon();
        if (TextUtils.isEmpty(asset_img)) {
            viewHolder.img.setVisibility(View.GONE);
        } else {
            viewHolder.img.setVisibility(View.VISIBLE);
            asset_img = "file:///android_asset/" + asset_img + ".jpg";
            Picasso.get().load(asset_img).into(viewHolder.img);
        }
		// Name and count are bound in separate try blocks, so a failure in one, such as a null
		// name, is logged while the other still shows. The cast for the icon above sits outside
		// these blocks.
		try
		{
			viewHolder.title.setText(((Categorie) mData.get(position)).getName().trim());
		}
		catch (Exception e)
		{
			Log.e("error : ", e.toString());
		}
		try
		{
			// The count gets a fixed suffix, e.g. 25 gives "25 Kosakata".
			viewHolder.nbArticles.setText(((Categorie) mData.get(position)).getJumlah() + " Kosakata");
		}
		catch (Exception e)
		{
			Log.e("error : ", e.toString());
		}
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
	public void setClickListener(ItemClickListener itemClickListener)
	{
		this.mClickListener = itemClickListener;
	}

	// parent activity will implement this method to respond to click events
	public interface ItemClickListener
	{
		void onItemClick(View view, int position);
	}

	public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		public ImageView img;
		public TextView title;
		public TextView nbArticles;

		public MenuItemViewHolder(View itemView)
		{
			super(itemView);
			LinearLayout kategorilayout =(LinearLayout)itemView.findViewById(R.id.layoutKategoriArtikel);
			// The ripple background is applied only above KitKat (API 19).
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
				kategorilayout.setBackgroundResource(R.drawable.ripple_effect);
			}
            img = (ImageView) itemView.findViewById(R.id.imageView2);
			title = (TextView) itemView.findViewById(R.id.textView1);
			title.setTypeface(type2);
			nbArticles = (TextView) itemView.findViewById(R.id.nbArticles);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v)
		{
			// Clicks are ignored while no listener is set, and the position may be
			// RecyclerView.NO_POSITION (-1) while the row is being removed.
			if (mClickListener != null)
			{
				mClickListener.onItemClick(v, getAdapterPosition());
			}
		}
	}
}
