/*
 * Loads either a blank editor or the stored note at Constants.noteListPos into the lined text
 * field, then serves the options menu that saves, names, deletes, restyles or sets a reminder
 * through Helper. State passes through Constants statics: newnote picks the branch, update_id and
 * renameText address the stored row, and font and txtcolor carry the style. A saved note's name,
 * colour and reminder are written as soon as they are chosen. A new note keeps them until a single
 * insert on save.
 */
package com.seldaRio.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.seldaRio.LocalData;
import com.seldaRio.NotificationScheduler;
import com.seldaRio.R;
import com.seldaRio.constant.Constants;
import com.seldaRio.dialog.FontStyle;
import com.seldaRio.helper.Helper;
import com.seldaRio.model.NoteModel;
import com.seldaRio.receiver.AlarmReceiver;

import java.util.Calendar;

/**
 * The note editor: a new note (Constants.newnote) or the note at Constants.noteListPos, saved,
 * named, deleted, styled and reminded through Helper.
 */
public class WritenoteActivity extends AppCompatActivity {

    /**
     * Static, so it points at the field of the editor created last; the tests read and type into
     * it directly.
     */
    public static EditText linedEditText;

    /**
     * Same order and length as colors: the picked list position indexes both, so position 1 gives
     * "Red" and Color.RED.
     */
    static final String[] colorNames = {"Black", "Red", "Green", "Blue"};
    static final int[] colors = {Color.BLACK, Color.RED, Color.rgb(0, 128, 0), Color.BLUE};

    Helper helper;
    /**
     * Date.toString() text of the last picked reminder, null until one is picked; only a new
     * note's insert reads it.
     */
    String reminder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writenote);

        linedEditText = findViewById(R.id.linedEditText);
        helper = new Helper(getApplicationContext());

        // A new note starts with font equal to Constants.files.length, the value that means no
        // asset font, and with black text.
        if (Constants.newnote) {
            Constants.font = Constants.files.length;
            Constants.txtcolor = Color.BLACK;
        } else {
            NoteModel note = Constants.listNote.get(Constants.noteListPos);
            Constants.update_id = note.note_id;
            Constants.renameText = note.note_name;
            Constants.font = note.text_style;
            Constants.txtcolor = note.text_color;
            linedEditText.setText(note.note_contain);
            // files.length is the no-font value, so only a real index into files loads a typeface;
            // otherwise the default typeface stays.
            if (Constants.font != Constants.files.length) {
                linedEditText.setTypeface(Typeface.createFromAsset(getAssets(), Constants.files[Constants.font]));
            }
        }
        linedEditText.setTextColor(Constants.txtcolor);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.writenote, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save:
                // A saved note writes only its name and text here; its font and colour were stored
                // when picked, as EditorTest's toasts show. A new note asks for a name first,
                // unless rename already holds one.
                if (!Constants.newnote) {
                    helper.updateRecord(Constants.update_id, Constants.renameText, linedEditText.getText().toString());
                    finish();
                } else if (Constants.rename) {
                    saveNewNote();
                } else {
                    askName(true);
                }
                return true;
            case R.id.rename:
                askName(false);
                return true;
            case R.id.delete:
                if (!Constants.newnote) {
                    helper.delete(Constants.update_id);
                }
                finish();
                return true;
            case R.id.font:
                new FontStyle(this).show();
                return true;
            case R.id.color:
                pickColor();
                return true;
            case R.id.reminder:
                pickReminder();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveNewNote() {
        helper.insertRecord(Constants.renameText, linedEditText.getText().toString(), Constants.font, Constants.txtcolor, reminder);
        finish();
    }

    // Names a new note (then saves it when save is true) or renames the open one.
    private void askName(final boolean save) {
        final EditText name = new EditText(this);
        // Cancel has no listener, so nothing is named or saved and the editor stays open.
        new AlertDialog.Builder(this).setTitle("Note name").setView(name)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Constants.renameText = name.getText().toString();
                        // Setting rename here makes the next save of a new note insert at once
                        // instead of asking again.
                        Constants.rename = true;
                        if (save) {
                            saveNewNote();
                        } else if (!Constants.newnote) {
                            helper.renameRecord(Constants.update_id, Constants.renameText);
                        }
                    }
                })
                .setNegativeButton("Cancel", null).show();
    }

    private void pickColor() {
        new AlertDialog.Builder(this).setTitle("Text colour")
                .setItems(colorNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Example: which 2 gives Color.rgb(0, 128, 0); a new note keeps it in
                        // Constants.txtcolor until it is saved.
                        Constants.txtcolor = colors[which];
                        linedEditText.setTextColor(Constants.txtcolor);
                        if (!Constants.newnote) {
                            helper.updateColor(Constants.update_id, Constants.txtcolor, WritenoteActivity.this);
                        }
                    }
                }).show();
    }

    private void pickReminder() {
        // Both pickers open at the current date and time; the time dialog opens only after a date
        // is set, and its true argument makes it a 24-hour picker.
        final Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, final int year, final int month, final int date) {
                new TimePickerDialog(WritenoteActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int min) {
                        setReminder(year, month, date, hour, min);
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void setReminder(int year, int month, int date, int hour, int min) {
        LocalData localData = new LocalData(getApplicationContext());
        localData.set_year(year);
        localData.set_month(month);
        localData.set_date(date);
        localData.set_hour(hour);
        localData.set_min(min);
        localData.setReminderStatus(true);

        NotificationScheduler.setReminder(getApplicationContext(), AlarmReceiver.class, year, month, date, hour, min);
        helper.insertReminderRecord(year, month, date, hour, min);

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, date, hour, min, 0);
        // NoteListAdapter parses this Date.toString() text and shows the icon at the note's row.
        reminder = calendar.getTime().toString();
        // A new note will be appended after the current list, so with two notes listed its key is
        // Show_2; a saved note uses its own row.
        int row = Constants.newnote ? Constants.listNote.size() : Constants.noteListPos;
        getSharedPreferences("ShowIcon", MODE_PRIVATE).edit().putString("Show_" + row, reminder).commit();
        // A saved note gets the reminder text stored now; a new note gets it through saveNewNote's
        // insert.
        if (!Constants.newnote) {
            helper.updateReminder(Constants.update_id, reminder, this);
        }
    }
}
