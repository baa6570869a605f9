/*
 * Lists the saved notes read through Helper into Constants.listNote. It opens WritenoteActivity
 * either for a new note, through the button, or for the tapped note, whose position goes to
 * Constants.noteListPos. Screens share state through static Constants fields: newnote, rename,
 * noteListPos, isFb and adManager. The app-wide adcounterGlobal counter decides whether a Google
 * interstitial is shown before moving on. Every route ends in callNextActivity, called either
 * directly or from the ad's close or failure callback. The screen also counts the asset entries
 * into Constants.font.
 */
package com.seldaRio.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.seldaRio.R;
import com.seldaRio.adapter.NoteListAdapter;
import com.seldaRio.constant.Constants;
import com.seldaRio.helper.Helper;

import java.io.IOException;
import java.util.ArrayList;

public class AddnoteActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    ListView listviewNote;
    Button addnote;

    NoteListAdapter noteListAdapter;
    Helper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addnote);

        // The note list is replaced with a new empty list each time this screen is created.
        Constants.noteList = new ArrayList<>();

        listviewNote = findViewById(R.id.listviewNote);
        addnote = findViewById(R.id.addnote);

        // isFb is left true by the direct branch of adShow or by step 2 of adShow_skip. The
        // two-second delay runs the Facebook or Appnext interstitial once this screen has started.
        if (Constants.isFb) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    facebookInterstitialShow();
                }
            }, 2000);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AssetManager assetManager = getAssets();

        try {

            // Lists the entries at the asset root and stores their count in Constants.font. If
            // listing throws, both fields keep whatever values they held before.
            Constants.files = assetManager.list("");

            Constants.font = Constants.files.length;


        } catch (IOException e) {

            e.printStackTrace();
        }

        helper = new Helper(getApplicationContext());

        // onResume also reloads, and because it follows onCreate, the records are read twice on
        // first start. The reload in onResume picks up changes made while this screen was in the
        // background.
        Constants.listNote = helper.viewRecord();
        noteListAdapter = new NoteListAdapter(getApplicationContext(), Constants.listNote);
        listviewNote.setAdapter(noteListAdapter);

        addnote.setOnClickListener(this);

        listviewNote.setOnItemClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        Constants.listNote = helper.viewRecord();
        noteListAdapter = new NoteListAdapter(getApplicationContext(), Constants.listNote);
        listviewNote.setAdapter(noteListAdapter);

    }

    @Override
    public void onClick(View v) {

        Constants.newnote = true;
        Constants.rename = false;
        adShow();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Constants.newnote = false;
        // The tapped row's position indexes Constants.listNote, which is the list the adapter
        // shows.
        Constants.noteListPos = position;

        // adManager 0 selects the four-step cycle, in which fewer taps show a Google ad. Any other
        // value uses the two-step cycle.
        if (Constants.adManager == 0) {
            adShow_skip();
        } else {
            adShow();
        }
    }

    private void showCustomAd() {
        com.mylib.AdShow adShow = new com.mylib.AdShow(AddnoteActivity.this);
        adShow.showCustomAd(getPackageName(), new com.mylib.AdListener() {
            @Override
            public void onClosed() {
                callNextActivity();
            }
        });
    }


    // alternately facebook and google interstitial if both loaded properly

    private void adShow() {

        // Two-step cycle on the app-wide counter. Value 0 shows a Google interstitial and moves to
        // 1. Value 1, or any other value, navigates at once, sets isFb so the next screen shows
        // its delayed ad, and resets to 0. Example: on a fresh counter, taps go Google, direct,
        // Google.
        switch (Constants.myApp.adcounterGlobal) {
            case 0:

                Constants.isFb = false;

                googleInterstitialShow();

                Constants.myApp.adcounterGlobal = 1;

                break;


            case 1:
            default:

                Constants.isFb = true;
                callNextActivity();

                Constants.myApp.adcounterGlobal = 0;

                break;



        }
    }

    private void adShow_skip() {

        // Four-step cycle: 0 shows a Google interstitial, 1 goes direct, 2 goes direct with isFb
        // set, and 3 goes direct, then the counter returns to 0. A counter outside 0 to 3 matches
        // no case, so the tap neither navigates nor advances the counter.
        switch (Constants.myApp.adcounterGlobal) {
            case 0:

                Constants.isFb = false;

                googleInterstitialShow();

                Constants.myApp.adcounterGlobal = 1;

                break;


            case 1:

                Constants.isFb = false;

                callNextActivity();

                Constants.myApp.adcounterGlobal = 2;

                break;

            case 2:

                Constants.isFb = true;
                callNextActivity();

                Constants.myApp.adcounterGlobal = 3;

                break;

            case 3:

                Constants.isFb = false;

                callNextActivity();

                Constants.myApp.adcounterGlobal = 0;

                break;


        }
    }


    public void googleInterstitialShow() {

        // With no Google ad loaded, the next screen opens at once. Otherwise the ad is shown, and
        // the listener opens the next screen after the ad closes or fails, loading a new ad first
        // so one is ready for the next turn.
        if (Constants.myApp.mInterstitialAd.isLoaded()) {
            Constants.myApp.showGoogleAd();

            Constants.myApp.mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    Constants.myApp.loadGoogleAd();
                    callNextActivity();

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Constants.myApp.loadGoogleAd();
                    callNextActivity();
                }
            });
        } else {
            callNextActivity();
        }
    }

    private void callNextActivity() {
        // Both branches start WritenoteActivity; they differ only in the newnote value set before
        // navigation.
        if (Constants.newnote) {
            Intent intent = new Intent(getApplicationContext(), WritenoteActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), WritenoteActivity.class);
            startActivity(intent);
        }

    }


    /**
     * fbFlag picks Facebook or Appnext, and both branches show the ad through showFacebookAd. A
     * close, click or error, or an ad that is not yet loaded, requests a new ad. Nothing here
     * navigates, so the screen stays where it is whatever happens.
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


    @Override
    public boolean onSupportNavigateUp() {

        // finish closes this screen before the default up handling runs.
        finish();
        return super.onSupportNavigateUp();
    }
}
