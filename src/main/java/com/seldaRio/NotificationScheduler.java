/*
 * Schedules, cancels and shows a reminder notification. setReminder first calls cancelReminder,
 * which disables the receiver component cls and cancels alarms tied to request code 100. It then
 * enables cls again and, only when the target time is not earlier than now, sets an inexact daily
 * repeating wake-up alarm that broadcasts to cls. showNotification builds a notification whose tap
 * opens cls on top of its parent stack.
 */
package com.seldaRio;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public class NotificationScheduler {
    public static final int DAILY_REMINDER_REQUEST_CODE = 100;
    public static final String TAG = "NotificationScheduler";
    public static void setReminder(Context context, Class<?> cls, int year,int  month, int date, int hour, int min) {

        Calendar calendar = Calendar.getInstance();

        Calendar setcalendar = Calendar.getInstance();

        setcalendar.set(Calendar.YEAR, year);
        // Calendar.MONTH is zero-based, so month 0 is January and 11 is December. Fields not set
        // here, such as milliseconds, keep the values of the current time.
        setcalendar.set(Calendar.MONTH, month);
        setcalendar.set(Calendar.DAY_OF_MONTH, date);
        setcalendar.set(Calendar.HOUR_OF_DAY, hour);
        setcalendar.set(Calendar.MINUTE, min);
        setcalendar.set(Calendar.SECOND, 0);


        Date today = Calendar.getInstance().getTime();

        // Cancelling disables the receiver, so the enable step below must come after this call, or
        // the alarm's broadcast would target a disabled component.
        cancelReminder(context,cls);


        if(setcalendar.before(calendar))
            setcalendar.add(Calendar.DATE,0);

        // Enable a receiver
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("getCalendarType :",""+setcalendar.getCalendarType());
        }
        // Example: with a target of 20:00 today and the time now 19:59, compareTo is negative and
        // the alarm is set. At 20:01 the result is positive, so nothing is scheduled, but the
        // receiver stays enabled.
        if(today.compareTo(setcalendar.getTime())<=0) {
            Intent intent = new Intent(context, cls);
            // Casting the current time in milliseconds to int keeps its low 32 bits. This gives a
            // request code that differs between calls rather than the constant 100.
            int requestCode = (int) System.currentTimeMillis();
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,PendingIntent.FLAG_ONE_SHOT);

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            am.setInexactRepeating(AlarmManager.RTC_WAKEUP, setcalendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }//else nothing

    }

    public static void cancelReminder(Context context,Class<?> cls) {

        // Disable a receiver
        ComponentName receiver = new ComponentName(context, cls);

        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent = new Intent(context, cls);

        // FLAG_UPDATE_CURRENT returns or creates a PendingIntent for cls with code 100. Cancelling
        // it on AlarmManager removes alarms that use an equal PendingIntent, and then the
        // PendingIntent itself is cancelled.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, DAILY_REMINDER_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    public static void showNotification(Context context, Class<?> cls, String title, String content) {

        Uri alarmSound =  RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent notificationIntent = new Intent(context,cls);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        stackBuilder.addParentStack(cls);

        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(DAILY_REMINDER_REQUEST_CODE, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        Notification notification = builder.setContentTitle(title).setContentText(content).setAutoCancel(true).setSound(alarmSound).setSmallIcon(R.drawable.addnote).setContentIntent(pendingIntent).build();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 100 means each new notification replaces the one still shown.
        manager.notify(DAILY_REMINDER_REQUEST_CODE, notification);
    }

}
