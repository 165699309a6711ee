package net.garbenia.kamusdayakngaju.config;

/**
 * Counters shared by the lists: mCount counts item taps towards the next interstitial, mRiyawat
 * counts Details openings.
 */
public class admob {
    public static int mCount = 1;
    public static int mRiyawat = 0;
}
