/*
 * Turns each Item into a grid tile, reusing recycled tile views and looking up the tile's drawable
 * by name each time a tile is bound.
 */
package net.garbenia.kamusdayakngaju.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.garbenia.kamusdayakngaju.R;

/**
 * Home grid adapter: each tile shows the drawable named by its Item and its title.
 */
public class GridsAdapter extends BaseAdapter {
    private Context mContext;
    private List<Item> mItems;

    public GridsAdapter(Context context, List<Item> items) {
        this.mContext = context;
        this.mItems = items;
    }

    @Override
    public int getCount() { return mItems.size(); }

    @Override
    public Object getItem(int pos) { return mItems.get(pos); }

    /**
     * Reports the Item's own id as the row id, not its position.
     */
    @Override
    public long getItemId(int pos) { return mItems.get(pos).getId(); }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given; a recycled tile is refilled below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid, parent, false);
        }
        Item item = mItems.get(pos);
        // getIdentifier returns 0 when no drawable has that name in this package.
        int gambar = mContext.getResources().getIdentifier(item.getGambar(), "drawable", mContext.getPackageName());
        ((ImageView) convertView.findViewById(R.id.gambarGrid)).setImageResource(gambar);
        ((TextView) convertView.findViewById(R.id.judulGrid)).setText(item.getJudul());
        return convertView;
    }
}
