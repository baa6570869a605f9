/*
 * Stores the reminder's on/off flag and its year, month, day, hour and minute in a private
 * SharedPreferences file, and returns fixed defaults for keys that were never written. Every
 * setter and reset writes through one shared editor and commits synchronously, so the value is
 * stored before the call returns. After reset, every getter falls back to its default.
 */
package com.seldaRio;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalData {
    private SharedPreferences appSharedPrefs;
    private SharedPreferences.Editor prefsEditor;
    private static final String APP_SHARED_PREFS = "RemindMePref"; //  Name of the file -.xml
    private static final String reminderStatus = "reminderStatus";
    private static final String year = "year";
    private static final String month = "month";
    private static final String date = "date";
    private static final String hour = "hour";
    private static final String min = "min";

    public LocalData(Context c){
        this.appSharedPrefs = c.getSharedPreferences(APP_SHARED_PREFS,
                Context.MODE_PRIVATE);
        // One editor is created here and reused by every setter and by reset. Each of those calls
        // commit, so no change stays pending between calls.
        this.prefsEditor = appSharedPrefs.edit();
    }

    public boolean getReminderStatus() {
        return appSharedPrefs.getBoolean(reminderStatus, false);
    }

    public void setReminderStatus(boolean status) {
        prefsEditor.putBoolean(reminderStatus,status);
        prefsEditor.commit();
    }

    public int get_year() {
        return appSharedPrefs.getInt(year, 2018);
    }

    public void set_year(int y) {
        prefsEditor.putInt(year,y);
        prefsEditor.commit();

    }

    public int get_month() {
        return appSharedPrefs.getInt(month, 12);
    }

    public void set_month(int m) {
        prefsEditor.putInt(month,m);
        prefsEditor.commit();

    }

    public int get_date() {
        return appSharedPrefs.getInt(date, 30);
    }

    public void set_date(int d) {
        prefsEditor.putInt(date,d);
        prefsEditor.commit();

    }

    public int get_hour() {
        return appSharedPrefs.getInt(hour, 20);
    }

    public void set_hour(int h) {
        prefsEditor.putInt(hour,h);
        prefsEditor.commit();

    }

    public int get_min() {
        return appSharedPrefs.getInt(min, 0);
    }

    public void set_min(int m) {
        prefsEditor.putInt(min,m);
        prefsEditor.commit();

    }

    public void reset(){
        // Clearing removes every key in this file, not only the reminder fields.
        prefsEditor.clear();
        prefsEditor.commit();
    }

}
