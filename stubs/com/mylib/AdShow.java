/*
 * Stand-in for the com.mylib custom ad library (ad services are not rebuilt here): there is never an ad to show.
 */
package com.mylib;

import android.app.Activity;

public class AdShow {

    public AdShow(Activity activity) {
    }

    public void showCustomAd(String packageName, AdListener adListener) {
        // Nothing to show, so the ad is closed at once.
        adListener.onClosed();
    }
}
