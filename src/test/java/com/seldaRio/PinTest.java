/*
 * Walks the pin screen's set, confirm and unlock steps by pressing keys on its pad, then reads the
 * prompt text and the started activity.
 */
package com.seldaRio;

import android.app.Activity;
import android.widget.Button;
import android.widget.GridLayout;

import com.seldaRio.activity.AddnoteActivity;
import com.seldaRio.activity.SetPassActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PinTest extends AppCase {

    /**
     * For each digit, clicks every pad button whose label equals it; buttons with other labels are
     * passed over.
     */
    static void type(Activity screen, String pin) {
        GridLayout pad = (GridLayout) screen.findViewById(R.id.pin_lock_view);
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < pad.getChildCount(); i++) {
                Button key = (Button) pad.getChildAt(i);
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                }
            }
        }
    }

    @Test
    public void firstRunSetsThePinTwice() {
        SetPassActivity screen = Robolectric.setupActivity(SetPassActivity.class);
        assertEquals("Set your pin", text(screen, R.id.profile_name));

        type(screen, "1234");
        assertEquals("Re-enter your pin", text(screen, R.id.profile_name));

        // A second pin that differs leaves the screen open with the mismatch prompt and starts
        // nothing.
        type(screen, "5678");
        assertEquals("Pin does't match", text(screen, R.id.profile_name));
        assertNull(started(screen));
        assertFalse(screen.isFinishing());
        // The unconfirmed pin is not kept: the next start asks for a pin again.
        assertEquals("Set your pin", text(Robolectric.setupActivity(SetPassActivity.class), R.id.profile_name));

        // The screen still holds the first pin, so typing 1234 confirms it, opens the note list
        // and finishes the screen.
        type(screen, "1234");
        assertEquals(AddnoteActivity.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void savedPinUnlocks() {
        SetPassActivity first = Robolectric.setupActivity(SetPassActivity.class);
        type(first, "2468");
        type(first, "2468");
        started(first); // the note list that the confirmed pin opened

        SetPassActivity screen = Robolectric.setupActivity(SetPassActivity.class);
        // Once a pin is confirmed, a new start asks for it to be entered instead of set.
        assertEquals("Enter your pin", text(screen, R.id.profile_name));

        // A wrong pin shows the mismatch prompt and opens nothing; the right one opens the note
        // list.
        type(screen, "1357");
        assertEquals("Pin does't match", text(screen, R.id.profile_name));
        assertNull(started(screen));

        type(screen, "2468");
        assertEquals(AddnoteActivity.class.getName(), started(screen).getComponent().getClassName());
    }
}
