package net.garbenia.kamusdayakngaju;

import android.app.Activity;

/**
 * App-wide static settings read directly by the activities. supportRTL decides whether screens
 * force right-to-left layout and use the mirrored back arrow.
 */
public class SettingsClasse extends Activity {
    // LANGUAGE SETTING
    public static boolean supportRTL = false;

    // AdMob ad unit ids
    public static String Interstitial = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Ad unit ids and placement ids are used as plain strings, so their format is whatever the ad
     * SDKs expect.
     */
    public static String admBanner = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    //default mail
    public static String contactMail = "contact@mail.example";
    //more apps (link to the apps on google play)
    public static String more_apps_link = "https://play.google.com/store/apps/dev?id=0000000000000000000";
     //facebook Ads SETTING
    public static boolean EnableFacebookAds = true;
    public static  String fbBanner = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String fbInterstitial = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static  String fbNative = "YOUR_FB_NATIVE_PLACEMENT_ID";
    //your privacy policy link (put https)
    public static String privacy_policy_url = "https://privacy.example/privacy-policy.html";

    }
