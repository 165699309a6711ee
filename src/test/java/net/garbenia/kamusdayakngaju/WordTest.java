/*
 * Robolectric tests for the word page: bookmarks, history, copy, speech, share, and the settings
 * that hide those features. Each test opens word pages with the word helper and reads lists
 * through rows, so these checks rest on the shown labels and toasts.
 */
package net.garbenia.kamusdayakngaju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ListView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

public class WordTest extends AppTestBase {

    private ListView list(ListFavoriteArticles screen) {
        return screen.findViewById(R.id.listFavorit);
    }

    /**
     * Fails early if the history drawer item is hidden, then opens it and returns the screen it
     * starts.
     */
    private ListRiwayatArticles history() {
        MainMenuSamping home = home();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(R.id.action_riwayat).isVisible());
        drawer.getMenu().performIdentifierAction(R.id.action_riwayat, 0);
        return next(home, ListRiwayatArticles.class);
    }

    @Test
    public void bookmarkAddsTheWordAndPressedAgainRemovesIt() {
        Details details = word("Huma");
        assertTrue(menuItem(details, R.id.action_Favorite).isVisible());
        shadowOf(details).clickMenuItem(R.id.action_Favorite);
        assertEquals("Tersimpan di Bookmark", ShadowToast.getTextOfLatestToast());

        ListFavoriteArticles bookmarks = tile(2, ListFavoriteArticles.class);
        ListView list = list(bookmarks);
        // One bookmark gives one row: its word, with NGAJU in the panah label.
        assertEquals(Arrays.asList("Huma"), rows(list, R.id.judul));
        assertEquals(Arrays.asList("NGAJU"), rows(list, R.id.panah));
        // performItemClick takes the row view, position and id; row 0 is the only bookmark.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Details again = next(bookmarks, Details.class);
        // A page opened from bookmarks carries favorite=true, so the same menu item now removes
        // the word.
        assertTrue(again.getIntent().getBooleanExtra("favorite", false));
        shadowOf(again).clickMenuItem(R.id.action_Favorite);
        assertEquals("Dihapus dari Bookmark", ShadowToast.getTextOfLatestToast());

        ListFavoriteArticles empty = tile(2, ListFavoriteArticles.class);
        assertEquals(Collections.emptyList(), rows(list(empty), R.id.judul));
        // With no rows, the noArticles view shows instead.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noArticles).getVisibility());
    }

    @Test
    public void historyListsViewedWordsNewestFirst() {
        word("Aku");
        word("Huma");
        ListRiwayatArticles history = history();
        ListView list = list(history);
        // Newest first: Huma was viewed last, so Aku is at position 1, the row opened next.
        assertEquals(Arrays.asList("Huma", "Aku"), rows(list, R.id.judul));
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("Aku", next(history, Details.class).getTitle().toString());
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        Details details = word("Aku");
        details.findViewById(R.id.btnSalin).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text joins the word, meaning, example sentence and its translation in exactly
        // this form.
        assertEquals("Dayak Ngaju:Aku. Artinya : Saya.Contoh Kalimat : Aku mihup danum..Terjemahan : Saya minum air.",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void speakSpeaksTheTextAndStopStopsIt() {
        Details details = word("Aku");
        // This is the shadow of the page's own TextToSpeech field, read after the taps below.
        ShadowTextToSpeech speech = shadowOf(details.txtToSuara);
        details.findViewById(R.id.btnSuara).performClick();
        assertTrue(speech.getLastSpokenText().startsWith("Dayak Ngaju:Aku. Artinya : Saya."));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnSuaraStop).getVisibility());
        details.findViewById(R.id.btnSuaraStop).performClick();
        assertTrue(speech.isStopped());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnSuara).getVisibility());
        // Leaving the word page releases the speech engine.
        ActivityController<Details> left = Robolectric.buildActivity(Details.class, details.getIntent()).setup();
        left.destroy();
        assertTrue(shadowOf(left.get().txtToSuara).isShutdown());
    }

    @Test
    public void shareSendsTheTextAndStoreLinkToAChooser() {
        Details details = word("Aku");
        details.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text to share is on the send intent that the chooser wraps in EXTRA_INTENT.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Dayak Ngaju:Aku. Artinya : Saya."));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=net.garbenia.kamusdayakngaju"));
    }

    @Test
    public void favouriteAndHistoryItemsStayHiddenUnlessAktif() {
        home();
        // Each of the four feature settings is set to Mati before the word page and a fresh home
        // screen are built, so both read the new values.
        setting("favorit", "Mati");
        setting("riwayat", "Mati");
        setting("salin", "Mati");
        setting("suara", "Mati");
        Details details = word("Aku");
        assertFalse(menuItem(details, R.id.action_Favorite).isVisible());
        assertEquals(View.GONE, details.findViewById(R.id.btnSalin).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btnSuara).getVisibility());
        // A new home is opened so that its drawer reflects the riwayat setting.
        NavigationView drawer = home().findViewById(R.id.nav_view);
        assertFalse(drawer.getMenu().findItem(R.id.action_riwayat).isVisible());
    }
}
