/*
 * Drives a first launch through the intro by tapping skip, follows the started intent to the home
 * screen and lets it settle. It then draws the home screen's decor view into a bitmap and writes
 * it out as a PNG. Native graphics mode makes the drawing real pixels, and the 360x640 dp
 * qualifier fixes the screen size.
 */
package net.garbenia.kamusdayakngaju;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches the app from its launcher through the intro to the home
 * screen and saves the screen as target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // No first-time flag is written beforehand, so the intro shows and its skip button exists.
        SliderActivity intro = Robolectric.buildActivity(SliderActivity.class).setup().get();
        intro.findViewById(R.id.btn_skip).performClick();
        MainMenuSamping home = next(intro, MainMenuSamping.class);
        // Twenty rounds of 100 ms real sleep plus 100 ms of idle main-looper time give about two
        // seconds for both real-time and looper-scheduled work before the capture.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View screen = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the screen qualifier fixes.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to " + png.getAbsolutePath());
    }
}
