package net.garbenia.kamusdayakngaju;

import java.util.List;

import net.garbenia.kamusdayakngaju.module.ItemListview;

/**
 * The words viewed in Details, newest first, shown like the bookmarks.
 */
public class ListRiwayatArticles extends ListFavoriteArticles {

    @Override
    protected List<ItemListview> ambilArtikel() {
        return mDBHelper.getListRiwayatItems();
    }

    @Override
    protected boolean isFavoriteList() {
        return false;
    }
}
