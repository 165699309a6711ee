/*
 * Decides at launch whether to show the intro or go straight to the home screen, using
 * PrefManager's first-time flag. The intro steps through the intro_slides string array in one
 * TextView, and posisi is the index shared by the next button and tampilkanSlide. Skip, and next
 * on the last slide, both go through launchHomeScreen, which clears the flag before leaving so
 * that later launches skip the intro.
 */
package net.garbenia.kamusdayakngaju;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.garbenia.kamusdayakngaju.config.PrefManager;

/**
 * The launcher: on a first launch it shows the intro slides with skip and next, then clears the
 * first-time flag and opens the home screen; later launches open the home screen at once.
 */
public class SliderActivity extends AppCompatActivity {
    private PrefManager prefManager;
    private String[] slides;
    private int posisi;
    private TextView teksSlide;
    private Button tombolNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = new PrefManager(this);
        if (!prefManager.isFirstTimeLaunch()) {
            launchHomeScreen();
            // Returns before setContentView, so no intro views are built when the intro is
            // skipped.
            return;
        }
        setContentView(R.layout.activity_slider);
        slides = getResources().getStringArray(R.array.intro_slides);
        teksSlide = (TextView) findViewById(R.id.teksSlide);
        tombolNext = (Button) findViewById(R.id.btn_next);
        findViewById(R.id.btn_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchHomeScreen();
            }
        });
        tombolNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 3 slides, next at posisi 0 or 1 moves on to the next slide; at posisi 2 it
                // ends the intro.
                if (posisi < slides.length - 1) {
                    tampilkanSlide(posisi + 1);
                } else {
                    launchHomeScreen();
                }
            }
        });
        tampilkanSlide(0);
    }

    private void tampilkanSlide(int posisiBaru) {
        posisi = posisiBaru;
        teksSlide.setText(slides[posisi]);
        // The last slide labels the button mulai instead of lanjut, showing that the next tap ends
        // the intro.
        tombolNext.setText(posisi == slides.length - 1 ? R.string.mulai : R.string.lanjut);
    }

    private void launchHomeScreen() {
        prefManager.setFirstTimeLaunch(false);
        startActivity(new Intent(this, MainMenuSamping.class));
        // finish takes the launcher off the back stack, so pressing back on the home screen does
        // not return to the intro.
        finish();
    }
}
