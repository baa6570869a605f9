/*
 * Drives the note editor through the same menu items and dialogs a user would, then checks both
 * the note list and the records Helper reads back. Font numbers are taken from the app's asset
 * list, in the same order the font dialog shows.
 */
package com.seldaRio;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaRio.activity.AddnoteActivity;
import com.seldaRio.activity.WritenoteActivity;
import com.seldaRio.constant.Constants;
import com.seldaRio.model.NoteModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class EditorTest extends AppCase {

    /**
     * Index of the file in the asset root, which is the font number stored as text_style; -1 if
     * the file is absent.
     */
    static int font(String file) throws IOException {
        return Arrays.asList(RuntimeEnvironment.getApplication().getAssets().list("")).indexOf(file);
    }

    /**
     * Clicks that index in the open font dialog's list, relying on the list showing the asset
     * names in the same order.
     */
    static void pickFont(String file) throws IOException {
        ListView fonts = ShadowDialog.getLatestDialog().findViewById(R.id.fontStyleListview);
        fonts.performItemClick(null, font(file), font(file));
    }

    /**
     * which indexes the colour dialog's names: 1 is Red, 2 is Green.
     */
    static void pickColour(int which) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    static String name(AddnoteActivity list, int row) {
        return ((TextView) row(list, row).findViewById(R.id.noteName)).getText().toString();
    }

    @Test
    public void newNoteIsNamedWhenSavedAndKeepsItsFontAndColour() throws Exception {
        // This older note sits at row 0 with no font, so the new note's changes must not reach it.
        helper.insertRecord("older", "text", noFont(), Color.BLACK, null);
        WritenoteActivity editor = open(-1);
        // Left as a tap on the older note set it.
        Constants.noteListPos = 0;

        WritenoteActivity.linedEditText.setText("hello");
        menu(editor, R.id.font);
        pickFont("DejaVuSerif.ttf");
        menu(editor, R.id.color);
        pickColour(1);
        assertEquals(Color.RED, WritenoteActivity.linedEditText.getCurrentTextColor());
        // AppCase clears rename, so save opens the name dialog, and answer completes the insert.
        menu(editor, R.id.save);
        answer("greeting");

        AddnoteActivity list = back(editor);
        assertEquals("greeting", name(list, 1));
        // Row 0 still has no font, although noteListPos pointed at it while the new note was being
        // styled.
        assertEquals(noFont(), helper.viewRecord().get(0).text_style);
        NoteModel note = helper.viewRecord().get(1);
        assertEquals("hello", note.note_contain);
        assertEquals(font("DejaVuSerif.ttf"), note.text_style);
        assertEquals(Color.RED, note.text_color);
    }

    @Test
    public void savedNoteOpensAsStoredAndKeepsEachChange() throws Exception {
        helper.insertRecord("plain", "no font", noFont(), Color.BLACK, null);
        helper.insertRecord("styled", "some text", font("DejaVuSerif.ttf"), Color.BLUE, null);
        open(0);
        // Typeface of a note stored with no font, to compare the styled note against.
        Typeface plain = WritenoteActivity.linedEditText.getTypeface();

        WritenoteActivity editor = open(1);
        EditText text = WritenoteActivity.linedEditText;
        assertEquals("some text", text.getText().toString());
        assertNotEquals(plain, text.getTypeface());
        assertEquals(Color.BLUE, text.getCurrentTextColor());

        menu(editor, R.id.font);
        pickFont("DejaVuSansMono.ttf");
        // The toasts show that a saved note's font and colour are written when picked, before
        // save.
        assertEquals(" Font Updated", ShadowToast.getTextOfLatestToast());
        menu(editor, R.id.color);
        pickColour(2);
        assertEquals("color Updated", ShadowToast.getTextOfLatestToast());
        menu(editor, R.id.rename);
        answer("renamed");
        // Edited after the rename, so save's updateRecord must carry both the new name and the new
        // text.
        text.setText("edited");
        menu(editor, R.id.save);

        assertEquals("renamed", name(back(editor), 1));
        NoteModel note = helper.viewRecord().get(1);
        assertEquals("renamed", note.note_name);
        assertEquals("edited", note.note_contain);
        assertEquals(font("DejaVuSansMono.ttf"), note.text_style);
        assertEquals(Color.rgb(0, 128, 0), note.text_color);
    }

    @Test
    public void deletedNoteLeavesTheList() throws Exception {
        helper.insertRecord("gone", "text", noFont(), Color.BLACK, null);
        WritenoteActivity editor = open(0);
        menu(editor, R.id.delete);

        assertEquals(0, ((ListView) back(editor).findViewById(R.id.listviewNote)).getCount());
        assertEquals(0, helper.viewRecord().size());
    }

    @Test
    public void showTableIsThereToUpdate() {
        // Calls updateShow directly; its toast shows that the update went through.
        helper.updateShow(1, "Mon Jan 01 09:00:00 UTC 2029", app);
        assertEquals(" Reminder is set", ShadowToast.getTextOfLatestToast());
    }
}
