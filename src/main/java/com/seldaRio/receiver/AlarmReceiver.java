/*
 * Handles broadcasts in two ways. On boot, it reloads stored reminders through Helper and
 * schedules each one with NotificationScheduler. Any other broadcast shows a fixed reminder
 * notification tied to AddnoteActivity.
 */
package com.seldaRio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.seldaRio.NotificationScheduler;
import com.seldaRio.activity.AddnoteActivity;
import com.seldaRio.constant.Constants;
import com.seldaRio.helper.Helper;
import com.seldaRio.model.RemindModel;

public class AlarmReceiver extends BroadcastReceiver {
    String TAG = "AlarmReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        // The boot branch needs both action and context to be non-null, and the action match
        // ignores case. A null action or context falls through to the notification branch.
        if(intent.getAction() !=null && context !=null
                && intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
            Log.d(TAG, "onReceive: BOOT_COMPLETED");
            Helper helper = new Helper(context);
            // Replaces the shared static list with a fresh read, so other code reading
            // Constants.listReminder sees this copy.
            Constants.listReminder = helper.viewReminder();
            // Re-register every stored reminder after a reboot
            for(int i =0;i<Constants.listReminder.size();i++){
                RemindModel remindModel = Constants.listReminder.get(i);
                NotificationScheduler.setReminder(
                        context,
                        AlarmReceiver.class,
                        remindModel.year,
                        remindModel.month,
                        remindModel.date,
                        remindModel.hour,
                        remindModel.min);
            }
        }else {
            Log.d(TAG,"onReceive: ");
            NotificationScheduler.showNotification(
                    context,
                    AddnoteActivity.class,
                    "You have set Reminder",
                    "Watch them now?");
        }
    }
}
