/*
 * Lists saved words and opens Details for the tapped one. onCreate wires the toolbar, the
 * empty-state view and the tap handler once, while onResume reloads the rows through ambilArtikel
 * and rebuilds the adapter, so words added or removed in Details show on return. Subclasses change
 * only ambilArtikel and isFavoriteList, which choose the query and the flag passed to Details.
 * mItemList is shared by onResume and the tap handler, so a tap position indexes the same list the
 * adapter shows.
 */
package net.garbenia.kamusdayakngaju;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import net.garbenia.kamusdayakngaju.adapter.ListFavoriteArticleAdapter;
import net.garbenia.kamusdayakngaju.database.DataBaseHelper;
import net.garbenia.kamusdayakngaju.module.ItemListview;

/**
 * The bookmarked words with their tribe labels, read again each time the list is shown; a tap
 * opens Details.
 */
public class ListFavoriteArticles extends AppCompatActivity {
    /**
     * Protected so that subclasses can run their own query through it in ambilArtikel.
     */
    protected DataBaseHelper mDBHelper;
    private ListView listView;
    private View noArticles;
    /**
     * Replaced on every onResume; it is null until the first onResume, which runs before the list
     * can be tapped.
     */
    private List<ItemListview> mItemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("title"));
        mDBHelper = new DataBaseHelper(this);
        noArticles = findViewById(R.id.noArticles);
        listView = (ListView) findViewById(R.id.listFavorit);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mItemList, the list the current adapter was built from in
                // onResume.
                ItemListview item = mItemList.get(position);
                Intent intent = new Intent(ListFavoriteArticles.this, Details.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("title", item.getJudulnya());
                // Tells Details whether it was opened from the bookmarks (true here) or from a
                // subclass such as the history, which returns false.
                intent.putExtra("favorite", isFavoriteList());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return to the screen, not only in onCreate, so changes made in
        // Details appear at once.
        mItemList = ambilArtikel();
        listView.setAdapter(new ListFavoriteArticleAdapter(this, mItemList));
        // An empty result shows the noArticles placeholder instead of a blank list.
        noArticles.setVisibility(mItemList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Hook for subclasses: ListRiwayatArticles overrides it to read the history instead of the
     * bookmarks.
     */
    protected List<ItemListview> ambilArtikel() {
        return mDBHelper.getListFavoriteItems();
    }

    protected boolean isFavoriteList() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
