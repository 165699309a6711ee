/*
 * Robolectric tests for the first-launch intro, the home banner and the home grid's four tiles,
 * each checked by the screen it opens or the intent it sends.
 */
package net.garbenia.kamusdayakngaju;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import net.garbenia.kamusdayakngaju.game.HomeGame;

import ss.com.bannerslider.Slider;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchShowsIntroThenHomeAndLaterLaunchesSkipIt() {
        // setup runs create, start and resume, so the first slide is already on screen.
        SliderActivity intro = Robolectric.buildActivity(SliderActivity.class).setup().get();
        TextView slide = intro.findViewById(R.id.teksSlide);
        String first = slide.getText().toString();
        intro.findViewById(R.id.btn_next).performClick();
        assertEquals(false, first.equals(slide.getText().toString()));
        intro.findViewById(R.id.btn_next).performClick();
        // The third Next on the intro leaves it for the home screen.
        intro.findViewById(R.id.btn_next).performClick();
        MainMenuSamping home = next(intro, MainMenuSamping.class);
        GridView grid = home.findViewById(R.id.gridbuttons);
        assertEquals(4, grid.getAdapter().getCount());

        // A second launch in the same test finishes the intro at once and goes home, so the first
        // run's passage through it is remembered.
        SliderActivity again = Robolectric.buildActivity(SliderActivity.class).setup().get();
        assertEquals(true, again.isFinishing());
        next(again, MainMenuSamping.class);
    }

    @Test
    public void tapOnFirstSlideOpensItsStoreLink() {
        MainMenuSamping home = home();
        Slider slider = home.findViewById(R.id.banner_slider1);
        // The stub Slider reports the selected slide to its listener on any tap; that slide is 0
        // right after setAdapter.
        slider.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.otherapp", intent.getDataString());
    }

    @Test
    public void eachTileOpensItsScreenAtOnceWithNoAdLoaded() {
        // Tile indexes 0 to 3 and the screen each one opens, identified by its title.
        assertEquals("Suku Dayak", tile(0, ListCategories.class).getTitle().toString());
        assertEquals("Kembali", tile(1, HomeGame.class).getTitle().toString());
        assertEquals("Bookmark", tile(2, ListFavoriteArticles.class).getTitle().toString());
        assertEquals("Ayo Berkontribusi", tile(3, Pengertian.class).getTitle().toString());
    }
}
