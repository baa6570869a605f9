/*
 * Stand-in for the Appnext SDK (ad services are not rebuilt here): no ad ever fills.
 */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;

public class Interstitial {

    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
        // No ad service can be reached, so isAdLoaded() stays false.
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
    }
}
