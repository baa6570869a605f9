package com.seldaRio.model;

/**
 * One stored reminder: its date and time, the month counted as Calendar counts it.
 */
public class RemindModel {

    public int year, month, date, hour, min;

    public RemindModel(int year, int month, int date, int hour, int min) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.hour = hour;
        this.min = min;
    }
}
