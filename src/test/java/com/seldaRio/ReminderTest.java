/*
 * Checks reminders end to end: the editor's date and time pickers, what setReminder stores and
 * schedules, the icon in the note list, the notification that a fired alarm posts, and
 * rescheduling after boot. The alarm manager is Robolectric's shadow, so alarms are inspected and
 * fired without waiting.
 */
package com.seldaRio;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.seldaRio.activity.AddnoteActivity;
import com.seldaRio.activity.WritenoteActivity;
import com.seldaRio.model.RemindModel;
import com.seldaRio.receiver.AlarmReceiver;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReminderTest extends AppCase {

    /**
     * Shadow of the app's AlarmManager; the tests read scheduled alarms from it and fire them.
     */
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    // A whole minute, days from now.
    static Calendar inDays(int days) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DATE, days);
        // Seconds and milliseconds are zeroed because the pickers choose only down to the minute,
        // so expected and stored times can match.
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at;
    }

    // Picks the date, then the time, in the pickers the editor's reminder item opens.
    static void remindAt(WritenoteActivity editor, Calendar at) {
        menu(editor, R.id.reminder);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        // Idling after each confirm runs the listener, so the time dialog exists before it is read
        // and the reminder is set before remindAt returns.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int icon(AddnoteActivity list, int row) {
        return row(list, row).findViewById(R.id.remind).getVisibility();
    }

    @Test
    public void reminderOfASavedNoteIsScheduledStoredAndShown() throws Exception {
        helper.insertRecord("call", "text", noFont(), Color.BLACK, null);
        WritenoteActivity editor = open(0);
        Calendar at = inDays(2);
        remindAt(editor, at);

        LocalData local = new LocalData(app);
        assertTrue(local.getReminderStatus());
        assertEquals(at.get(Calendar.MONTH), local.get_month());
        assertEquals(at.get(Calendar.MINUTE), local.get_min());
        // Compares only whole seconds of the picked time and the alarm's trigger time.
        assertEquals(at.getTimeInMillis() / 1000, alarms.getNextScheduledAlarm().getTriggerAtMs() / 1000);
        RemindModel stored = helper.viewReminder().get(0);
        assertEquals(at.get(Calendar.DAY_OF_MONTH), stored.date);
        assertEquals(at.get(Calendar.HOUR_OF_DAY), stored.hour);
        assertEquals(" Reminder is set", ShadowToast.getTextOfLatestToast());
        String text = at.getTime().toString();
        // The same Date.toString() text goes to the note's record and to the ShowIcon key of row
        // 0.
        assertEquals(text, helper.viewRecord().get(0).reminder);
        assertEquals(text, app.getSharedPreferences("ShowIcon", Context.MODE_PRIVATE).getString("Show_0", null));

        menu(editor, R.id.save);
        // The list shows the icon because the stored time lies two days ahead.
        assertEquals(View.VISIBLE, icon(back(editor), 0));
    }

    @Test
    public void pastReminderOfANewNoteSchedulesNothingAndShowsNoIcon() {
        WritenoteActivity editor = open(-1);
        Calendar at = inDays(-1);
        remindAt(editor, at);
        menu(editor, R.id.save);
        answer("late");

        AddnoteActivity list = back(editor);
        // A past time schedules no alarm, yet the note still stores the reminder text, and its row
        // shows no icon.
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals(at.getTime().toString(), helper.viewRecord().get(0).reminder);
        assertEquals(View.GONE, icon(list, 0));
    }

    @Test
    public void firedReminderNotifiesAndOpensTheNoteList() {
        Calendar at = inDays(1);
        NotificationScheduler.setReminder(app, AlarmReceiver.class, at.get(Calendar.YEAR), at.get(Calendar.MONTH),
                at.get(Calendar.DAY_OF_MONTH), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        // Firing hands the alarm's intent to AlarmReceiver; idling lets the notification be
        // posted.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Notification notification = posted.get(0);
        assertEquals("You have set Reminder", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Watch them now?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.addnote, notification.getSmallIcon().getResId());
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        // Tapping the notification opens the note list, the last of the intents it holds.
        assertEquals(AddnoteActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    @Test
    public void bootSchedulesEachStoredReminderThatLiesAhead() {
        // Two stored reminders, one a day past and one three days ahead; after boot only the later
        // one is scheduled.
        for (Calendar at : new Calendar[]{inDays(-1), inDays(3)}) {
            helper.insertReminderRecord(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH),
                    at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        }
        // Boot completion is broadcast as the system would send it after a restart.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(inDays(3).getTimeInMillis() / 1000, alarms.peekNextScheduledAlarm().getTriggerAtMs() / 1000);
    }
}
