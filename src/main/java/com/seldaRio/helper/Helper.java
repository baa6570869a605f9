/*
 * Stores notes in SQLite and reads them back as model lists. onCreate builds three tables; the
 * insert, update and delete methods each open the writable database for a single statement. The
 * two view methods read columns by position, so they depend on the column order in the CREATE
 * statements.
 */
package com.seldaRio.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.seldaRio.model.NoteModel;
import com.seldaRio.model.RemindModel;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite helper for the database "Note" at version 2, holding the Note, RemideMe and Show tables.
 */
public class Helper extends SQLiteOpenHelper
{

    public Helper(Context context) {
        super(context, "Note", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // viewRecord reads these columns by index 0 to 5, so adding a column or changing this
        // order changes what each index returns.
        String CREATE_TABLE_NOTE_LIST = "CREATE TABLE "
                + "Note"
                + " (" + "note_id" + " INTEGER PRIMARY KEY autoincrement,"
                + "note_name" + " TEXT not null,"
                + "note_contain" + " TEXT not null,"
                + "text_style" + " Typeface,"
                + "text_color" + " TEXT,"
                + "reminder" + " TEXT"
                + ");";
        sqLiteDatabase.execSQL(CREATE_TABLE_NOTE_LIST);
        final String CREATE_TABLE_REMIND_ME = "CREATE TABLE "
                + "RemideMe"
                + " (" + "remind_id" + " INTEGER PRIMARY KEY autoincrement,"
                + "year" + " TEXT,"
                + "month" + " TEXT,"
                + "date" + " TEXT,"
                + "hour" + " TEXT,"
                + "min" + " TEXT" + ");";

        sqLiteDatabase.execSQL(CREATE_TABLE_REMIND_ME);
        // show_id has no autoincrement, so rows need an explicit id; updateShow never inserts one.
        sqLiteDatabase.execSQL("CREATE TABLE Show (show_id INTEGER PRIMARY KEY, show_date TEXT);");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {


    }


    public void insertRecord(String note_name, String note_contain, int textStyle, int textColor, String reminder) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("note_name", note_name);
        values.put("note_contain", note_contain);
        // The font index and the colour int are stored as numbers and read back with getInt in
        // viewRecord.
        values.put("text_style", textStyle);
        values.put("text_color", textColor);
        values.put("reminder", reminder);
        // The database handle is left open here, unlike delete and the update methods, which close
        // it.
        db.insert("Note", null, values);

    }

    public void insertReminderRecord(int year, int month, int date, int hour, int min) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Numbers go into TEXT columns, so SQLite stores them as text, and viewReminder's getInt
        // turns them back into ints.
        values.put("year", year);
        values.put("month", month);
        values.put("date", date);
        values.put("hour", hour);
        values.put("min", min);
        db.insert("RemideMe", null, values);
    }


    public List<NoteModel> viewRecord() {
        List<NoteModel> listHistory = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + "Note";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // Maps the columns by position: 0 id, 1 name, 2 contents, 3 font index, 4 colour,
                // 5 reminder text.
                NoteModel noteModel = new NoteModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), cursor.getInt(4), cursor.getString(5));
                listHistory.add(noteModel);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return listHistory;
    }

    public List<RemindModel> viewReminder() {
        List<RemindModel> listReminder = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + "RemideMe";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // Starts at column 1, so remind_id is not carried into the model and a reminder
                // cannot be matched back to its row from the list.
                RemindModel remindModel = new RemindModel(cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5));
                listReminder.add(remindModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listReminder;
    }


    public void delete(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deleting an id that is not present removes nothing and raises no error.
        db.delete("Note", "note_id = ?", new String[]{String.valueOf(id)});

        db.close();
    }


    /**
     * Changes only the name and contents, leaving font, colour and reminder as they were.
     */
    public void updateRecord(int note_id, String note_name, String note_contain) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("note_name", note_name);
        values.put("note_contain", note_contain);
        db.update("Note", values, "note_id = ?", new String[]{String.valueOf(note_id)});

        db.close();
    }


    public void renameRecord(int id, String new_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("note_name", new_name);
        db.update("Note", values, "note_id = ?", new String[]{String.valueOf(id)});
        db.close();
    }


    public void updateColor(int note_id, int color, Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("text_color", color);
        db.update("Note", values, "note_id = ?", new String[]{String.valueOf(note_id)});
        db.close();

        // The toast appears after the update even when no row matched note_id.
        Toast.makeText(context, "color Updated", Toast.LENGTH_SHORT).show();
    }


    public void updateFont(int note_id, int textStyle, Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("text_style", textStyle);
        db.update("Note", values, "note_id = ?", new String[]{String.valueOf(note_id)});
        db.close();

        Toast.makeText(context, " Font Updated", Toast.LENGTH_SHORT).show();
    }


    public void updateReminder(int note_id, String reminder, Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("reminder", reminder);
        db.update("Note", values, "note_id = ?", new String[]{String.valueOf(note_id)});
        db.close();

        Toast.makeText(context, " Reminder is set", Toast.LENGTH_SHORT).show();
    }

    /**
     * Updates only a row that already exists, so if no Show row has this id nothing is written,
     * yet the toast still reports the reminder as set.
     */
    public void updateShow(int show_id, String show_date, Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Writing show_id here sets it to the value already matched, so the key does not change.
        values.put("show_id", show_id);
        values.put("show_date", show_date);
        db.update("Show", values, "show_id = ?", new String[]{String.valueOf(show_id)});
        db.close();

        Toast.makeText(context, " Reminder is set", Toast.LENGTH_SHORT).show();
    }
}
