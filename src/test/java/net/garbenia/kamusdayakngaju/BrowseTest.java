/*
 * Checks browsing the bundled dictionary: the tribe list with word counts, a tribe's word list,
 * word pages, search in both lists, and the setting that hides search. Each test starts from the
 * launcher through AppTestBase's helpers and reads the texts of visible rows, so it checks what
 * the screens show.
 */
package net.garbenia.kamusdayakngaju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.garbenia.kamusdayakngaju.adapter.ListCategorieAdapter;

public class BrowseTest extends AppTestBase {

    @Test
    public void tribesShowTheirWordCounts() {
        ListCategories tribes = tile(0, ListCategories.class);
        RecyclerView list = tribes.findViewById(R.id.listViewtest);
        // The first home tile's list is expected to hold 13 tribes from the bundled database.
        assertEquals(13, list.getAdapter().getItemCount());
        List<String> names = rows(list, R.id.textView1);
        List<String> counts = rows(list, R.id.nbArticles);
        // The counts come from DataBaseHelper's COUNT subquery, and a tribe with no words must
        // still appear, with 0.
        assertEquals("6 Kosakata", counts.get(names.indexOf("Dayak Ngaju")));
        assertEquals("0 Kosakata", counts.get(names.indexOf("Dayak Bakumpai")));
        // A row without an icon, then recycled for a tribe with one, shows the icon again.
        ListCategorieAdapter adapter = (ListCategorieAdapter) list.getAdapter();
        // Creates one holder with view type 1 and binds it twice, so the second bind tests a
        // reused row rather than a freshly inflated one.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 1);
        adapter.onBindViewHolder(row, names.indexOf("Dayak Bakumpai"));
        adapter.onBindViewHolder(row, names.indexOf("Dayak Ngaju"));
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.imageView2).getVisibility());
    }

    @Test
    public void tribeListsItsWordsWithThePlainTextOfTheirMeaning() {
        ListArticles words = ngaju();
        RecyclerView list = words.findViewById(R.id.listViewtest);
        List<String> titles = rows(list, R.id.judul);
        // Words arrive sorted by judulnya, so the expected list is alphabetical.
        assertEquals(Arrays.asList("Aku", "Bawi", "Danum", "Hatue", "Huma", "Mihup"), titles);
        // The meaning column must show plain text rather than the stored markup.
        assertEquals("Rumah, tempat tinggal", rows(list, R.id.deskripsi).get(titles.indexOf("Huma")));
    }

    @Test
    public void wordPageShowsEveryPartAtTheStoredFontSize() {
        String html = page(word("Aku"));
        // font-size:18px checks that the stored font size reaches the page, and gaya.css that the
        // page refers to its stylesheet.
        for (String part : new String[]{"Dayak Ngaju", "Aku", "Saya", "Contoh Kalimat", "Aku mihup danum.",
                "Terjemahan", "Saya minum air.", "font-size:18px", "gaya.css"}) {
            assertTrue(part, html.contains(part));
        }
    }

    @Test
    public void wordWithNoExampleLeavesThoseSectionsOut() {
        // Huma has no example sentence, so both example headings must be missing while its meaning
        // still shows in bold.
        String html = page(word("Huma"));
        assertTrue(html.contains("<b>Rumah</b>"));
        assertFalse(html.contains("Contoh Kalimat"));
        assertFalse(html.contains("Terjemahan"));
    }

    @Test
    public void searchFiltersTribesAndNoMatchShowsNoArticles() {
        ListCategories tribes = tile(0, ListCategories.class);
        RecyclerView list = tribes.findViewById(R.id.listViewtest);
        // Lowercase "iban" matching "Dayak Iban" shows that the filter ignores case.
        search(tribes, "iban");
        assertEquals(Arrays.asList("Dayak Iban"), rows(list, R.id.textView1));
        // A query that matches no tribe must show the noArticles view.
        search(tribes, "Jawa");
        assertEquals(View.VISIBLE, tribes.findViewById(R.id.noArticles).getVisibility());
    }

    @Test
    public void searchWithinTribeFindsOnlyItsWords() {
        ListArticles words = ngaju();
        RecyclerView list = words.findViewById(R.id.listViewtest);
        // "hu" matches anywhere in a word: Huma at the start and Mihup in the middle, and only
        // words of Dayak Ngaju.
        search(words, "hu");
        assertEquals(Arrays.asList("Huma", "Mihup"), rows(list, R.id.judul));
        search(words, "Apai");
        assertEquals(View.VISIBLE, words.findViewById(R.id.noArticles).getVisibility());
    }

    @Test
    public void searchItemStaysHiddenUnlessPencarianIsAktif() {
        // home() runs before setting(), so the font table is written after the app has already
        // started once.
        home();
        setting("pencarian", "Mati");
        ListCategories tribes = tile(0, ListCategories.class);
        // With pencarian set to Mati, a freshly opened tribe list must hide the search item; with
        // Aktif, the next list must show it.
        assertFalse(menuItem(tribes, R.id.action_search).isVisible());
        setting("pencarian", "Aktif");
        assertTrue(menuItem(tile(0, ListCategories.class), R.id.action_search).isVisible());
    }
}
