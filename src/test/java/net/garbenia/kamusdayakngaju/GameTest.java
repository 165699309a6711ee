/*
 * Robolectric tests that drive the quiz and the contribution web page through their views. The
 * answer helper finds the shown word's meaning in the database and taps a choice by it. The web
 * tests take the page's WebViewClient from the shadow and call its callbacks directly, as a
 * WebView would.
 */
package net.garbenia.kamusdayakngaju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.jsoup.Jsoup;

import net.garbenia.kamusdayakngaju.database.DataBaseHelper;
import net.garbenia.kamusdayakngaju.game.HomeGame;
import net.garbenia.kamusdayakngaju.module.ItemListview;

public class GameTest extends AppTestBase {
    /**
     * The order answer scans in: the first button here that fits is the one clicked.
     */
    private static final int[] CHOICES = {R.id.pilihan1, R.id.pilihan2, R.id.pilihan3, R.id.pilihan4};

    /** Picks the right meaning of the word shown, or a wrong one. */
    private static void answer(HomeGame game, boolean right) {
        String word = ((TextView) game.findViewById(R.id.soalGame)).getText().toString();
        String meaning = null;
        // If titles repeat, the last match wins. If none matches, meaning stays null and no label
        // equals it, so a right answer clicks nothing and a wrong one clicks the first visible
        // button.
        for (ItemListview item : new DataBaseHelper(game).getListItem(0)) {
            if (item.getJudulnya().equals(word)) {
                // Jsoup keeps only the body's text, e.g. "<b>Saya</b>" gives "Saya", so the
                // meaning can match a button label.
                meaning = Jsoup.parse(item.getArtinya()).body().text();
            }
        }
        for (int id : CHOICES) {
            Button choice = game.findViewById(id);
            // Hidden buttons are skipped. Comparing the match with right picks the matching label
            // for a right answer and any other label for a wrong one.
            if (choice.getVisibility() == View.VISIBLE && choice.getText().toString().equals(meaning) == right) {
                choice.performClick();
                return;
            }
        }
    }

    @Test
    public void quizCountsRightAndWrongAnswers() {
        HomeGame game = tile(1, HomeGame.class);
        TextView word = game.findViewById(R.id.soalGame);
        String first = word.getText().toString();
        answer(game, true);
        assertTrue(((TextView) game.findViewById(R.id.hasilGame)).getText().toString().startsWith("Benar!"));
        assertEquals("Skor: 1 / 1", ((TextView) game.findViewById(R.id.skorGame)).getText().toString());
        assertTrue(!first.equals(word.getText().toString()));
        answer(game, false);
        assertTrue(((TextView) game.findViewById(R.id.hasilGame)).getText().toString().startsWith("Salah!"));
        // The score reads right answers over answers given: one right then one wrong gives 1 / 2.
        assertEquals("Skor: 1 / 2", ((TextView) game.findViewById(R.id.skorGame)).getText().toString());
    }

    @Test
    public void contributionPageLoadsItsAsset() throws Exception {
        Pengertian page = tile(3, Pengertian.class);
        WebView browser = page.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/tambahdata.html", shadowOf(browser).getLastLoadedUrl());
        // open throws IOException when an asset is missing, which fails the test; tes.html is the
        // page loaded after the error below.
        page.getAssets().open("tambahdata.html").close();
        page.getAssets().open("tes.html").close();
    }

    @Test
    public void contributionLinksLeaveTheAppAndHostErrorsFallBack() {
        Pengertian page = tile(3, Pengertian.class);
        WebView browser = page.findViewById(R.id.webView1);
        WebViewClient client = shadowOf(browser).getWebViewClient();
        // A true return means the WebView does not load the link itself; the app starts an
        // activity whose data is that URL instead.
        assertTrue(client.shouldOverrideUrlLoading(browser, "https://example.org/kata"));
        Intent out = shadowOf(page).getNextStartedActivity();
        assertEquals("https://example.org/kata", out.getDataString());

        client.onPageStarted(browser, "file:///android_asset/tambahdata.html", null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.progressBar123).getVisibility());
        client.onPageFinished(browser, "file:///android_asset/tambahdata.html");
        assertEquals(View.GONE, page.findViewById(R.id.progressBar123).getVisibility());

        client.onReceivedError(browser, -2, "host lookup", "https://docs.google.com/forms/");
        assertEquals("file:///android_asset/tes.html", shadowOf(browser).getLastLoadedUrl());
    }
}
