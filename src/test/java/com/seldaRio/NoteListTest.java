/*
 * Checks the note list screen: row names, alternating backgrounds and reminder icons, the ad
 * counter and isFb flag behind the Add button and row taps, and the rows of the image list. State
 * comes from Helper records, the ShowIcon preferences and the Constants statics that AppCase
 * resets before each test.
 */
package com.seldaRio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.seldaRio.activity.AddnoteActivity;
import com.seldaRio.activity.SetPassActivity;
import com.seldaRio.activity.WritenoteActivity;
import com.seldaRio.adapter.RecyclerViewAdapter;
import com.seldaRio.constant.Constants;
import com.seldaRio.helper.Helper;
import com.seldaRio.model.RecycleModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoteListTest extends AppCase {

    // The stored reminder text is Date.toString()'s English, whatever the device's language.
    @Test
    @Config(qualifiers = "fr-rFR")
    public void listShowsNotesInTurnColoursWithIconWhileReminderIsAhead() {
        Helper helper = new Helper(app);
        String[] names = {"first", "second", "third"};
        for (String name : names) {
            // All three notes use text_style 0; only names, backgrounds and icons are checked.
            helper.insertRecord(name, "text", 0, Color.BLACK, null);
        }
        Calendar ahead = Calendar.getInstance();
        ahead.add(Calendar.DATE, 1);
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DATE, -1);
        // Keys follow Show_<row> as the editor writes them: row 0 is a day ahead, row 1 a day
        // past, and row 2 has no entry.
        app.getSharedPreferences("ShowIcon", Context.MODE_PRIVATE).edit()
                .putString("Show_0", ahead.getTime().toString())
                .putString("Show_1", past.getTime().toString()).commit();

        AddnoteActivity list = Robolectric.setupActivity(AddnoteActivity.class);
        // The last row is transparent.
        int[] colours = {R.color.color2, R.color.color3, R.color.trans};
        // The icon shows only while the stored reminder lies ahead, so only row 0 has it.
        int[] icons = {View.VISIBLE, View.GONE, View.GONE};
        for (int i = 0; i < names.length; i++) {
            View row = row(list, i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.noteName)).getText().toString());
            assertEquals(list.getResources().getColor(colours[i]), ((ColorDrawable) row.getBackground()).getColor());
            assertEquals(icons[i], row.findViewById(R.id.remind).getVisibility());
        }

        // The home item finishes the list screen.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void addAndRowTapsOpenTheEditorThroughTheUnfilledAds() {
        // One stored note, so that row 0 can be tapped.
        new Helper(app).insertRecord("note", "text", 0, Color.BLACK, null);
        AddnoteActivity list = Robolectric.setupActivity(AddnoteActivity.class);

        // adShow alternates; the second tap sets isFb for the next screens.
        tapAll(list, -1, new int[]{1, 0}, new boolean[]{false, true});
        // The Add button sets newnote before it opens the editor.
        assertTrue(Constants.newnote);

        // Starting the pin screen and another list lets the app's timer run: the interstitial is
        // still the same at 1900 ms and has been replaced by 2000 ms.
        SetPassActivity pin = Robolectric.setupActivity(SetPassActivity.class);
        Robolectric.setupActivity(AddnoteActivity.class);
        InterstitialAd loaded = Constants.myApp.fInterstitialAd;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertSame(loaded, Constants.myApp.fInterstitialAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotSame(loaded, Constants.myApp.fInterstitialAd);
        // The ad reload leaves the pin screen open.
        assertFalse(pin.isFinishing());

        // With adManager 0 a row tap goes through adShow_skip's four steps.
        tapAll(list, 0, new int[]{1, 2, 3, 0}, new boolean[]{false, false, true, false});
        // A row tap clears newnote and records the tapped row in noteListPos.
        assertFalse(Constants.newnote);
        assertEquals(0, Constants.noteListPos);

        // Add still opens the editor after row taps leave the counter at 2.
        tapAll(list, 0, new int[]{1, 2}, new boolean[]{false, false});
        // From a counter of 2, an Add tap resets it to 0 and sets isFb, as it did from 1.
        tapAll(list, -1, new int[]{0}, new boolean[]{true});
        assertTrue(Constants.newnote);
    }

    // Taps Add (row -1) or a row once for each expected counter, each tap opening the editor.
    private static void tapAll(AddnoteActivity list, int row, int[] counters, boolean[] isFb) {
        for (int i = 0; i < counters.length; i++) {
            if (row < 0) {
                list.findViewById(R.id.addnote).performClick();
            } else {
                tapRow(list, row);
            }
            // Each tap must have started the editor; started also consumes that intent, so the
            // next check sees only the next tap's.
            assertEquals(WritenoteActivity.class.getName(), started(list).getComponent().getClassName());
            // Both values are read after the tap, so counters[i] is the count that tap left.
            assertEquals(counters[i], Constants.myApp.adcounterGlobal);
            assertEquals(isFb[i], Constants.isFb);
        }
    }

    @Test
    public void recyclerRowsShowTheNameAndThePlaceholderWhileTheImageLoads() {
        // Measuring and laying out at 480 by 800 makes the RecyclerView bind its first row so that
        // it can be read.
        RecyclerView recycler = new RecyclerView(app);
        recycler.setLayoutManager(new LinearLayoutManager(app));
        recycler.setAdapter(new RecyclerViewAdapter(app, new ArrayList<>(Arrays.asList(
                new RecycleModel("Sea", "file:///android_asset/sea.png")))));
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);

        ViewGroup row = (ViewGroup) recycler.getChildAt(0);
        assertEquals("Sea", ((TextView) row.findViewById(R.id.r_txt)).getText().toString());
        ImageView image = row.findViewById(R.id.r_img);
        // While Ion loads, the image view holds a layered drawable whose first layer is the
        // placeholder.
        Drawable placeholder = ((LayerDrawable) image.getDrawable()).getDrawable(0);
        assertEquals(R.drawable.thmbsquare, shadowOf(placeholder).getCreatedFromResId());
    }
}
