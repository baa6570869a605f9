/*
 * Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): no ad ever fills.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        // No ad service can be reached, so isAdLoaded() stays false.
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AbstractAdListener adListener) {
    }
}
