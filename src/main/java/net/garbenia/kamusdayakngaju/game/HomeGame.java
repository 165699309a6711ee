/*
 * Runs a meaning quiz over every dictionary word, loaded once through getListItem(0). soalBaru
 * picks a word and fills up to four buttons with its meaning plus distinct meanings of other
 * words, all as plain text. jawab compares the tapped button's text with the right meaning,
 * updates the result and score lines, and calls soalBaru again.
 */
package net.garbenia.kamusdayakngaju.game;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.garbenia.kamusdayakngaju.R;
import net.garbenia.kamusdayakngaju.database.DataBaseHelper;
import net.garbenia.kamusdayakngaju.module.ItemListview;

import org.jsoup.Jsoup;

/**
 * Word quiz on the dictionary: one Dayak word and a few meanings to choose from, one of them
 * right. Each choice says right or wrong, counts the score and moves on to another word.
 */
public class HomeGame extends AppCompatActivity {
    /**
     * The number of ids sets the most choices shown for one word.
     */
    private static final int[] PILIHAN = {R.id.pilihan1, R.id.pilihan2, R.id.pilihan3, R.id.pilihan4};
    private final Random random = new Random();
    private List<ItemListview> kata;
    private ItemListview soal;
    /**
     * Held only in fields, so the score starts again from zero when the activity is recreated.
     */
    private int skor, jumlahSoal;
    private TextView teksSoal, teksHasil, teksSkor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_game);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("title"));

        // 0 asks for the words of every tribe; soalBaru needs at least one word to pick from.
        kata = new DataBaseHelper(this).getListItem(0);
        teksSoal = (TextView) findViewById(R.id.soalGame);
        teksHasil = (TextView) findViewById(R.id.hasilGame);
        teksSkor = (TextView) findViewById(R.id.skorGame);
        for (int id : PILIHAN) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jawab(((Button) v).getText().toString());
                }
            });
        }
        soalBaru();
    }

    private static String arti(ItemListview item) {
        // Meanings may hold HTML, and Jsoup reduces them to their visible text, so the buttons and
        // the check in jawab use the same plain string.
        return Jsoup.parse(item.getArtinya()).body().text();
    }

    private void soalBaru() {
        ItemListview lama = soal;
        // Draws again while it lands on the previous word, so no word is asked twice in a row;
        // with a single word the loop accepts the repeat.
        do {
            soal = kata.get(random.nextInt(kata.size()));
        } while (soal == lama && kata.size() > 1);
        teksSoal.setText(soal.getJudulnya());

        List<String> pilihan = new ArrayList<>();
        // The right meaning goes in first, so the size cap below can never drop it.
        pilihan.add(arti(soal));
        List<ItemListview> acak = new ArrayList<>(kata);
        Collections.shuffle(acak, random);
        for (ItemListview item : acak) {
            // Skips meanings already present so no two buttons show the same text. If the words
            // hold only 3 distinct meanings, only 3 choices are collected.
            if (pilihan.size() < PILIHAN.length && !pilihan.contains(arti(item))) {
                pilihan.add(arti(item));
            }
        }
        // Shuffling after filling gives the right answer a random button instead of the first.
        Collections.shuffle(pilihan, random);
        for (int i = 0; i < PILIHAN.length; i++) {
            Button tombol = (Button) findViewById(PILIHAN[i]);
            // Buttons past the number of collected meanings are hidden; for example, 3 meanings
            // leave the fourth button gone.
            tombol.setVisibility(i < pilihan.size() ? View.VISIBLE : View.GONE);
            tombol.setText(i < pilihan.size() ? pilihan.get(i) : "");
        }
    }

    private void jawab(String pilihan) {
        jumlahSoal++;
        // Compares text, which works because each button holds exactly what arti returned.
        if (pilihan.equals(arti(soal))) {
            skor++;
            teksHasil.setText("Benar! " + soal.getJudulnya() + " artinya " + pilihan);
        } else {
            teksHasil.setText("Salah! " + soal.getJudulnya() + " artinya " + arti(soal));
        }
        teksSkor.setText("Skor: " + skor + " / " + jumlahSoal);
        // A new word follows right after each answer, while the result line still describes the
        // previous word.
        soalBaru();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
