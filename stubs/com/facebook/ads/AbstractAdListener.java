/*
 * Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): no ad ever fills.
 */
package com.facebook.ads;

public abstract class AbstractAdListener {

    public void onInterstitialDismissed(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }
}
