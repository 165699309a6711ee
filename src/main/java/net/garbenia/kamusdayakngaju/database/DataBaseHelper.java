/*
 * Gives read and write access to the prebuilt dictionary database. setmDatabase must run before
 * the first query, because this helper's onCreate and onUpgrade are empty and the tables come only
 * from the copied asset. Reads go through two helpers: ambilKategori returns tribes with their
 * word counts, and ambilItem returns word rows. Both map cursor columns by position. Bookmarks
 * live in two tables written by separate methods: getFavoritesItemsByItemId checks favorit, while
 * the bookmark list reads favorit_artikel.
 */
package net.garbenia.kamusdayakngaju.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.garbenia.kamusdayakngaju.module.Categorie;
import net.garbenia.kamusdayakngaju.module.ItemListview;

/**
 * The dictionary database db.sqlite, copied from the assets on the first start. Tables: font
 * (the settings in row 1), kategori (the tribes of each chapter), dayakbaru (the words),
 * favorit with its companion favorit_artikel (the bookmarks) and riwayat (the words viewed).
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    public static final String DBNAME = "db.sqlite";
    /**
     * Path of the databases folder ending in a separator, so DBNAME can be appended directly.
     */
    public String DBLOCATION;
    /**
     * Column order matters, because ambilItem reads id, word, meaning and tribe by index 0 to 3.
     */
    private static final String KOLOM_ITEM = "d.id, d.judulnya, d.artinya, d.kategori";

    public DataBaseHelper(Context context) {
        // Version 1 with empty onCreate and onUpgrade, so the schema comes entirely from the asset
        // copy.
        super(context, DBNAME, null, 1);
        DBLOCATION = lokasi(context);
    }

    private static String lokasi(Context context) {
        return context.getDatabasePath(DBNAME).getParent() + File.separator;
    }

    /** Copies asset db.sqlite into the databases folder when it is not there yet. */
    public static void setmDatabase(Context context) {
        File db = context.getDatabasePath(DBNAME);
        // Any existing file stops the copy, including an empty one created by opening this helper
        // first, so this must run before any query.
        if (db.exists()) {
            return;
        }
        // The databases folder may not exist yet on a fresh install.
        db.getParentFile().mkdirs();
        try (InputStream inputStream = context.getAssets().open(DBNAME);
             OutputStream outputStream = new FileOutputStream(lokasi(context) + DBNAME)) {
            byte[] buff = new byte[1024];
            int length;
            // Copies in 1 KB chunks, writing only as many bytes as each read returned.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
        } catch (Exception e) {
            // Failures are logged and not rethrown, so the caller cannot tell whether the copy
            // succeeded.
            Log.e("DataBaseHelper", "Copy data error", e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private List<Categorie> ambilKategori(String where, String... args) {
        List<Categorie> list = new ArrayList<>();
        // The shown callers pass fixed clauses in where and send search text through args. The
        // subquery counts the words of each tribe and gives 0 for a tribe with none, such as the
        // "0 Kosakata" row checked in the tests.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT k.id, k.name, k.icon, "
                + "(SELECT COUNT(*) FROM dayakbaru d WHERE d.kategori = k.id) FROM kategori k WHERE "
                + where + " ORDER BY k.id", args);
        while (cursor.moveToNext()) {
            list.add(new Categorie(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
        }
        cursor.close();
        return list;
    }

    private List<ItemListview> ambilItem(String sql, String... args) {
        List<ItemListview> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            // Index positions follow KOLOM_ITEM: id, judulnya, artinya, kategori.
            list.add(new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
        }
        cursor.close();
        return list;
    }

    public List<Categorie> getListCategories(int idChapter) {
        return ambilKategori("k.id_chapter = ?", String.valueOf(idChapter));
    }

    public List<Categorie> getListCategoriesFilterByTitle(String filterText, int idChapter) {
        // Wraps the text in % for a substring match. SQLite's LIKE ignores case for ASCII letters,
        // so "iban" finds "Dayak Iban".
        return ambilKategori("k.id_chapter = ? AND k.name LIKE ?", String.valueOf(idChapter), "%" + filterText + "%");
    }

    /** All words when idFilter is 0, else the words of tribe idFilter. */
    public List<ItemListview> getListItem(int idFilter) {
        return getListItemFilterByTitle("", idFilter);
    }

    public List<ItemListview> getListItemFilterByIdCat(int idCat) {
        return getListItemFilterByTitleAndCategorie("", idCat);
    }

    public List<ItemListview> getListItemFilterByTitle(String filterText, int idFilter) {
        // 0 means no tribe filter; any other value is used as a tribe id.
        if (idFilter != 0) {
            return getListItemFilterByTitleAndCategorie(filterText, idFilter);
        }
        return ambilItem("SELECT " + KOLOM_ITEM + " FROM dayakbaru d WHERE d.judulnya LIKE ? ORDER BY d.judulnya",
                "%" + filterText + "%");
    }

    public List<ItemListview> getListItemFilterByTitleAndCategorie(String filterText, int idCat) {
        return ambilItem("SELECT " + KOLOM_ITEM + " FROM dayakbaru d WHERE d.kategori = ? AND d.judulnya LIKE ? "
                + "ORDER BY d.judulnya", String.valueOf(idCat), "%" + filterText + "%");
    }

    /** Records a view of word id; a word viewed again moves to the top of the history. */
    public void addRiawayatItem(int id, int urutan, String judulnya) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting before inserting keeps at most one history row per word.
        db.delete("riwayat", "id_item = ?", new String[]{String.valueOf(id)});
        ContentValues values = new ContentValues();
        values.put("id_item", id);
        values.put("urutan", urutan);
        values.put("judulnya", judulnya);
        db.insert("riwayat", null, values);
    }

    public List<ItemListview> getListRiwayatItems() {
        // The join to dayakbaru supplies the word's own columns, so only history rows whose word
        // exists in dayakbaru are listed.
        return ambilItem("SELECT " + KOLOM_ITEM + " FROM riwayat r JOIN dayakbaru d ON d.id = r.id_item ORDER BY r.id DESC");
    }

    public boolean addFavoriteitem(int id) {
        ContentValues values = new ContentValues();
        values.put("id_item", id);
        // insert returns -1 on error, so false means no row was added.
        return getWritableDatabase().insert("favorit", null, values) != -1;
    }

    public void addFavoriteitemArtikel(int id) {
        ContentValues values = new ContentValues();
        values.put("id_item", id);
        getWritableDatabase().insert("favorit_artikel", null, values);
    }

    public boolean deleteFavoriteitem(int id) {
        // True only when at least one matching row was removed.
        return getWritableDatabase().delete("favorit", "id_item = ?", new String[]{String.valueOf(id)}) > 0;
    }

    public void deleteFavoriteitemArtikel(int id) {
        // Clears only the list table; favorit is changed separately by deleteFavoriteitem.
        getWritableDatabase().delete("favorit_artikel", "id_item = ?", new String[]{String.valueOf(id)});
    }

    public boolean getFavoritesItemsByItemId(int id) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id_item FROM favorit WHERE id_item = ?",
                new String[]{String.valueOf(id)});
        // Only whether any row matches counts; no column value is read.
        boolean ada = cursor.getCount() > 0;
        cursor.close();
        return ada;
    }

    /** The bookmarked words, newest first. */
    public List<ItemListview> getListFavoriteItems() {
        return ambilItem("SELECT " + KOLOM_ITEM + " FROM favorit_artikel f JOIN dayakbaru d ON d.id = f.id_item "
                + "ORDER BY f.id DESC");
    }
}
