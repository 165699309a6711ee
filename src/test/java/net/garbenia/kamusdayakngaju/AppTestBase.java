package net.garbenia.kamusdayakngaju;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import net.garbenia.kamusdayakngaju.config.PrefManager;
import net.garbenia.kamusdayakngaju.database.DataBaseHelper;

/** Starts the app as its launcher does and follows the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public abstract class AppTestBase {

    @Before
    public void hostStartsProviders() {
        // The host creates the manifest's providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Launches the app with the intro already seen and returns the home screen. */
    protected MainMenuSamping home() {
        new PrefManager(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        Activity launcher = Robolectric.buildActivity(SliderActivity.class).setup().get();
        return next(launcher, MainMenuSamping.class);
    }

    /** Follows the activity that {@code from} started last, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps home tile {@code position} and follows the screen it opens. */
    protected <T extends Activity> T tile(int position, Class<T> type) {
        MainMenuSamping home = home();
        GridView grid = home.findViewById(R.id.gridbuttons);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return next(home, type);
    }

    /** Stores one setting in row 1 of table font, as SettingsActivity does. */
    protected static void setting(String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .update("font", values, "id = 1", null);
    }

    /** The texts of view {@code id} in each row of a list. */
    protected static List<String> rows(ViewGroup list, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected static MenuItem menuItem(Activity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(id);
    }

    /** Types {@code query} into the toolbar's search view. */
    protected static void search(Activity activity, String query) {
        MenuItem item = menuItem(activity, R.id.action_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected ListArticles ngaju() {
        ListCategories tribes = tile(0, ListCategories.class);
        RecyclerView list = tribes.findViewById(R.id.listViewtest);
        int ngaju = rows(list, R.id.textView1).indexOf("Dayak Ngaju");
        list.getChildAt(ngaju).performClick();
        return next(tribes, ListArticles.class);
    }

    protected Details word(String word) {
        ListArticles words = ngaju();
        RecyclerView list = words.findViewById(R.id.listViewtest);
        list.getChildAt(rows(list, R.id.judul).indexOf(word)).performClick();
        return next(words, Details.class);
    }

    protected static String page(Details details) {
        WebView browser = details.findViewById(R.id.webView1);
        return shadowOf(browser).getLastLoadDataWithBaseURL().data;
    }
}
