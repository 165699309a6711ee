package net.garbenia.kamusdayakngaju;

/**
 * Start-up values: IklanIntertisialAksi is the number of item taps between interstitials.
 */
public class Awalnya {
    public static int IklanIntertisialAksi = 3;
}
