package net.garbenia.kamusdayakngaju;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * The exit flow of the home screen and the link to this app's store page.
 */
public class AppRater {

    /** Opens this app's store page, the same link that the share text carries. */
    public static void rateLink(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {}
    }

    /** Asks whether to leave the app and offers to rate it first. */
    public static void app_keluar(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage("Keluar dari aplikasi? Beri rating dulu jika aplikasi ini membantu.")
                .setPositiveButton("Keluar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNeutralButton("Beri Rating", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rateLink(activity);
                    }
                })
                .setNegativeButton("Batal", null)
                .show();
    }
}
