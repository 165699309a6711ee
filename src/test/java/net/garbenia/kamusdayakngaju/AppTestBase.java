package net.garbenia.kamusdayakngaju;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.garbenia.kamusdayakngaju.config.PrefManager;

/** Starts the app as its launcher does and follows the screens it opens. */
@RunWith(RobolectricTestRunner.class)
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
}
