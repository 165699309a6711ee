package net.garbenia.kamusdayakngaju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchShowsIntroThenHome() {
        SliderActivity intro = Robolectric.buildActivity(SliderActivity.class).setup().get();
        intro.findViewById(R.id.btn_skip).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainMenuSamping.class.getName(), next.getComponent().getClassName());
        MainMenuSamping home = Robolectric.buildActivity(MainMenuSamping.class, next).setup().get();
        GridView grid = home.findViewById(R.id.gridbuttons);
        assertEquals(4, grid.getAdapter().getCount());
    }
}
