/*
 * Lets the user set or enter a four-digit PIN, stored under the key str_pin in preferences private
 * to this activity. When no PIN is stored, the first entry is held in str_pin and the user is
 * asked to enter it again; a matching second entry is saved. A matching entry opens
 * AddnoteActivity and finishes this screen, while a wrong one shows a message and clears the dots.
 * Constants.count rises on each digit change and is zeroed on a mismatch. When it equals 7, a
 * first entry is saved at once.
 */
package com.seldaRio.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.seldaRio.R;
import com.seldaRio.constant.Constants;

public class SetPassActivity extends AppCompatActivity {

    String str_pin = "";
    TextView profile_name;
    IndicatorDots mIndicatorDots;
    SharedPreferences sharedPref;
    PinLockView mPinLockView;
    SharedPreferences.Editor editor;
    PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {

           // An empty str_pin means no PIN is stored, so this entry becomes the one to confirm.
           // The put stays uncommitted unless the count is exactly 7; in that case it is committed
           // and the screen is left without asking again.
           if (str_pin.equals("")) {

                profile_name.setText("Re-enter your pin");
                str_pin = pin;
                editor = sharedPref.edit();
                editor.putString("str_pin", str_pin);
               if (Constants.count==7){
                   editor.commit();

                   callNextActivity();
                   finish();
                   mPinLockView.resetPinLockView();
               }else mPinLockView.resetPinLockView();

            }else if (! str_pin.equals(pin)){

                // str_pin keeps its value after a mismatch, so the next entry is compared with the
                // same first entry or stored PIN.
                profile_name.setText("Pin does't match");
                Constants.count = 0;//for full detect
               mPinLockView.resetPinLockView();

            } else if (str_pin.equals(pin)) {

                // Committing here writes the PIN even when the put from the first entry was never
                // committed. Finishing keeps this screen out of the back stack.
                sharedPref.edit().putString("str_pin", str_pin).commit();
                callNextActivity();
                finish();

            }
        }

        @Override
        public void onEmpty() {

        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
            // Counts each change of the entered digits, in a static field shared across screens.
            Constants.count ++;
        }
    };

    private void callNextActivity() {
        Intent intent = new Intent(getApplicationContext(), AddnoteActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass);
        initControls();

        if (Constants.isFb) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    facebookInterstitialShow();
                }
            }, 2000);
        }
    }

    private void initControls() {

        // getPreferences uses a file named after this activity, separate from the file LocalData
        // uses.
        sharedPref = getPreferences(Context.MODE_PRIVATE);
        mPinLockView = findViewById(R.id.pin_lock_view);
        mIndicatorDots = findViewById(R.id.indicator_dots);
        profile_name = findViewById(R.id.profile_name);



        if (str_pin.equals("")) {

            // A stored PIN switches the prompt to entry mode.
            str_pin = sharedPref.getString("str_pin", "");

            if (str_pin.equals("")) {
                profile_name.setText("Set your pin");
            } else {
                profile_name.setText("Enter your pin");
            }

        }

        mPinLockView.resetPinLockView();

        mPinLockView.attachIndicatorDots(mIndicatorDots);
        mPinLockView.setPinLockListener(mPinLockListener);
        // With a length of 4, onComplete fires once the fourth digit is entered.
        mPinLockView.setPinLength(4);
        mPinLockView.setTextColor(ContextCompat.getColor(this, R.color.black));

        mIndicatorDots.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);

    }

    /**
     * Uses the same ad handling as AddnoteActivity: it shows a loaded Facebook or Appnext
     * interstitial or requests one, and it never navigates.
     */
    public void facebookInterstitialShow() {

        if (Constants.fbFlag) {

            if (Constants.myApp.fInterstitialAd.isAdLoaded()) {
                Constants.myApp.showFacebookAd();

                Constants.myApp.fInterstitialAd.setAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        Constants.myApp.loadFacebookAd();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        super.onAdClicked(ad);
                        Constants.myApp.loadFacebookAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        super.onError(ad, adError);
                        Constants.myApp.loadFacebookAd();
                    }
                });
            } else {
                Constants.myApp.loadFacebookAd();
            }
        } else {

            if (Constants.myApp.appnextInterstitialAd.isAdLoaded()) {
                Constants.myApp.showFacebookAd();

                Constants.myApp.appnextInterstitialAd.setOnAdClosedCallback(new OnAdClosed() {
                    @Override
                    public void onAdClosed() {
                        Constants.myApp.loadFacebookAd();
                    }
                });


                Constants.myApp.appnextInterstitialAd.setOnAdErrorCallback(new OnAdError() {
                    @Override
                    public void adError(String s) {
                        Constants.myApp.loadFacebookAd();
                    }
                });
            } else {

                Constants.myApp.loadFacebookAd();

            }

        }
    }
}
