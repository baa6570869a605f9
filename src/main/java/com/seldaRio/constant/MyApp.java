/*
 * Sets up the application: it stores the application context in a static field and starts loading
 * interstitial ads when the process starts. Constants.fbFlag chooses between the Facebook and
 * Appnext interstitials, and the flag is read both when loading and when showing. The show methods
 * act only on an ad that has already finished loading and never reload it, so the load methods
 * must be called again to get another ad.
 */
package com.seldaRio.constant;

import android.app.Application;
import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.seldaRio.R;

public class MyApp extends Application {

    public static Context context;
    public InterstitialAd fInterstitialAd;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public Interstitial appnextInterstitialAd;
    public  int adcounterGlobal = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any load call, because loadFacebookAd passes this static context to the
        // Facebook ad and to Appnext.init.
        context = getApplicationContext();
        Appnext.init(MyApp.this);
        loadGoogleAd();
        loadFacebookAd();
    }

    public void loadGoogleAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(MyApp.this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(adRequest);
    }

    public void showGoogleAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void loadFacebookAd() {
        // If the flag changes between a load and a show, showFacebookAd checks a field that was
        // never assigned and throws NullPointerException.
        if (Constants.fbFlag) {
            fInterstitialAd = new InterstitialAd(context, getString(R.string.interstitial_full_screen_facebook));
            fInterstitialAd.loadAd();
        } else {

            Appnext.init(context);
            appnextInterstitialAd = new Interstitial(MyApp.this, getString(R.string.appnextInter));
            appnextInterstitialAd.loadAd();
        }
    }

    public void showFacebookAd() {
        if (Constants.fbFlag) {
            // If the ad has not loaded yet the call does nothing, so no ad is shown on that
            // request.
            if (fInterstitialAd.isAdLoaded()) {
                fInterstitialAd.show();
            }
        } else if (appnextInterstitialAd.isAdLoaded()) {
            appnextInterstitialAd.showAd();
        }
    }

}
