package net.garbenia.kamusdayakngaju;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchShowsIntroThenHomeAndLaterLaunchesSkipIt() {
        SliderActivity intro = Robolectric.buildActivity(SliderActivity.class).setup().get();
        TextView slide = intro.findViewById(R.id.teksSlide);
        String first = slide.getText().toString();
        intro.findViewById(R.id.btn_next).performClick();
        assertEquals(false, first.equals(slide.getText().toString()));
        intro.findViewById(R.id.btn_next).performClick();
        intro.findViewById(R.id.btn_next).performClick();
        MainMenuSamping home = next(intro, MainMenuSamping.class);
        GridView grid = home.findViewById(R.id.gridbuttons);
        assertEquals(4, grid.getAdapter().getCount());

        SliderActivity again = Robolectric.buildActivity(SliderActivity.class).setup().get();
        assertEquals(true, again.isFinishing());
        next(again, MainMenuSamping.class);
    }
}
