/*
 * Robolectric tests for the Pengaturan dialog and the gates before the settings screen, the saved
 * settings, the drawer's other actions and Back on the home screen. The helpers chain: drawerItem
 * fires a drawer menu item, pengaturan does that for Pengaturan and taps a button on the latest
 * dialog, and settings goes through the positive button to the SettingsActivity that follows.
 * Which path the positive button takes depends on state the tests set first: the active network on
 * the connectivity shadow and the rewarded video held in the application's PreAmbilAds field.
 */
package net.garbenia.kamusdayakngaju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import net.garbenia.kamusdayakngaju.config.PreAmbilAds;

public class SettingsTest extends AppTestBase {

    private static void drawerItem(MainMenuSamping home, int id) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Flag 0 runs the item as a tap would, so the NavigationView's selection listener receives
        // it.
        drawer.getMenu().performIdentifierAction(id, 0);
    }

    /** Drawer item Pengaturan, then the dialog's button {@code which}. */
    private static void pengaturan(MainMenuSamping home, DialogAction which) {
        drawerItem(home, R.id.action_pengaturan);
        // Assumes the dialog just shown is the latest one ShadowDialog knows; any other kind of
        // dialog here fails the cast.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(which).performClick();
    }

    private SettingsActivity settings() {
        MainMenuSamping home = home();
        pengaturan(home, DialogAction.POSITIVE);
        // With the default network and no video set up, the positive button closes home and opens
        // settings.
        assertTrue(home.isFinishing());
        return next(home, SettingsActivity.class);
    }

    /**
     * Selects the last position whose item equals value; with no match the selection stays where
     * it was.
     */
    private static void choose(SettingsActivity settings, int spinner, String value) {
        Spinner s = settings.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (s.getItemAtPosition(i).equals(value)) {
                s.setSelection(i);
            }
        }
    }

    @Test
    public void savedSettingsChangeWhatDetailsShows() {
        SettingsActivity settings = settings();
        // Before any save, the font spinner shows 18px.
        assertEquals("18px", ((Spinner) settings.findViewById(R.id.spinerfont)).getSelectedItem());
        choose(settings, R.id.spinerfont, "26px");
        choose(settings, R.id.spinerCopas, "Mati");
        settings.findViewById(R.id.saveSetting).performClick();
        next(settings, MainMenuSamping.class);

        Details details = word("Aku");
        // Both saved choices reach the word page: 26px in its HTML, and with Copas set to Mati, no
        // copy button.
        assertTrue(page(details).contains("font-size:26px"));
        assertEquals(View.GONE, details.findViewById(R.id.btnSalin).getVisibility());
    }

    @Test
    public void cancelUpAndBackLeaveTheStoredValuesAndReturnHome() {
        SettingsActivity settings = settings();
        choose(settings, R.id.spinerfont, "26px");
        // Cancel leaves 26px unsaved, which the second visit shows by finding 18px again.
        settings.findViewById(R.id.cancelSetting).performClick();
        next(settings, MainMenuSamping.class);
        SettingsActivity again = settings();
        assertEquals("18px", ((Spinner) again.findViewById(R.id.spinerfont)).getSelectedItem());
        // android.R.id.home is the action bar's up button; it and Back each return home, as Cancel
        // does.
        shadowOf(again).clickMenuItem(android.R.id.home);
        next(again, MainMenuSamping.class);
        SettingsActivity third = settings();
        third.onBackPressed();
        next(third, MainMenuSamping.class);
    }

    @Test
    public void offlineShowsAToastAndOpensSettings() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainMenuSamping home = home();
        pengaturan(home, DialogAction.POSITIVE);
        assertEquals("Tidak ada koneksi internet", ShadowToast.getTextOfLatestToast());
        // Offline, home stays open, yet settings still opens.
        assertFalse(home.isFinishing());
        next(home, SettingsActivity.class);
    }

    /** Plays the ad network: a loaded rewarded video that keeps the listener it is given. */
    private static RewardedVideoAdListener[] loadedVideo() throws Exception {
        // A one-slot array lets the lambda, which can only capture effectively final variables,
        // hand the listener out.
        final RewardedVideoAdListener[] listener = new RewardedVideoAdListener[1];
        // A dynamic proxy plays the ad: isLoaded returns true, setRewardedVideoAdListener records
        // its argument, and every other call returns null.
        Object video = Proxy.newProxyInstance(SettingsTest.class.getClassLoader(),
                new Class<?>[]{RewardedVideoAd.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setRewardedVideoAdListener")) {
                        listener[0] = (RewardedVideoAdListener) args[0];
                    }
                    return method.getName().equals("isLoaded") ? Boolean.TRUE : null;
                });
        // getDeclaredField finds only a field declared on PreAmbilAds itself, and setAccessible
        // lets a private one be set; set then needs the application to be a PreAmbilAds, or it
        // throws.
        Field field = PreAmbilAds.class.getDeclaredField("mRewardedVideoAd");
        field.setAccessible(true);
        field.set(RuntimeEnvironment.getApplication(), video);
        return listener;
    }

    @Test
    public void videoClosedEarlyStaysHomeAndWatchedToTheEndOpensSettings() throws Exception {
        RewardedVideoAdListener[] video = loadedVideo();
        MainMenuSamping home = home();
        pengaturan(home, DialogAction.POSITIVE);
        // Closing before the reward starts nothing and leaves home open.
        video[0].onRewardedVideoAdClosed();
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
        pengaturan(home, DialogAction.POSITIVE);
        // The second positive tap reaches the same proxy, so video[0] holds whatever listener was
        // set last.
        video[0].onRewardedVideoCompleted();
        assertTrue(home.isFinishing());
        next(home, SettingsActivity.class);
    }

    @Test
    public void batalOpensNothing() {
        MainMenuSamping home = home();
        pengaturan(home, DialogAction.NEGATIVE);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aboutIconOpensTheIconCreditLink() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.about_icon).performClick();
        assertEquals("https://www.flaticon.com", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void drawerItemsSendTheirIntents() {
        MainMenuSamping home = home();
        String store = "https://play.google.com/store/apps/details?id=net.garbenia.kamusdayakngaju";
        drawerItem(home, R.id.nav_share);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the app's send intent in EXTRA_INTENT, and the text to share is on
        // that inner intent.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains(store));
        drawerItem(home, R.id.nav_rating);
        assertEquals(store, shadowOf(home).getNextStartedActivity().getDataString());
        drawerItem(home, R.id.nav_applainnya);
        assertEquals(SettingsClasse.more_apps_link, shadowOf(home).getNextStartedActivity().getDataString());
        drawerItem(home, R.id.nav_Privacy);
        assertEquals(SettingsClasse.privacy_policy_url, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void contactMailPrefersGmail() {
        MainMenuSamping home = home();
        // Registers an activity that can take a text/plain send, so the package manager can list
        // it; the test expects the mail intent's component to name that activity.
        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.ComposeActivityGmail";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), gmail);
        drawerItem(home, R.id.nav_kontak);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(SettingsClasse.contactMail, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("com.google.android.gm.ComposeActivityGmail", mail.getComponent().getClassName());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeLeaving() {
        MainMenuSamping home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // false skips the animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // The drawer slides shut as the screen is drawn; Back asked nothing while it was open.
        assertNull(ShadowDialog.getLatestDialog());
        // Closed by hand without animation so the next Back reaches the exit question.
        drawer.closeDrawer(GravityCompat.START, false);

        home.onBackPressed();
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs work the click posted to the main thread before checking whether home is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aboutOpensFromHomeAndFromDetails() {
        MainMenuSamping home = home();
        // action_settings opens TentangAplikasi, not the settings screen.
        shadowOf(home).clickMenuItem(R.id.action_settings);
        next(home, TentangAplikasi.class);
        Details details = word("Aku");
        shadowOf(details).clickMenuItem(R.id.Informasi);
        next(details, TentangAplikasi.class);
    }
}
