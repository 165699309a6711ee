/*
 * Application subclass that starts loading ads when the process starts, before any activity opens.
 * It holds one interstitial and the rewarded-video instance for the whole process. Screens reach
 * both through the getters, and loadVideoIklan can be called again to request a new video.
 */
package net.garbenia.kamusdayakngaju.config;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import net.garbenia.kamusdayakngaju.R;
import net.garbenia.kamusdayakngaju.SettingsClasse;

/**
 * Application that loads the interstitial and the rewarded video ahead of time, so that the home
 * screen finds them ready.
 */
public class PreAmbilAds extends Application {
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    public void onCreate() {
        super.onCreate();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(SettingsClasse.Interstitial);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        loadVideoIklan();
    }

    public InterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }

    public RewardedVideoAd getVideoIklan() {
        return mRewardedVideoAd;
    }

    public void loadVideoIklan() {
        // Skips the request when a video is already loaded, so repeated calls do not replace a
        // ready video.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(getString(R.string.video_iklan), new AdRequest.Builder().build());
        }
    }
}
