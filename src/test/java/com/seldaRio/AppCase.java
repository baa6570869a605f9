package com.seldaRio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaRio.activity.AddnoteActivity;
import com.seldaRio.activity.WritenoteActivity;
import com.seldaRio.constant.Constants;
import com.seldaRio.constant.MyApp;
import com.seldaRio.helper.Helper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: each starts as a new process of the app would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    Context app = RuntimeEnvironment.getApplication();
    Helper helper = new Helper(app);
    ActivityController<AddnoteActivity> list;

    @Before
    public void newProcess() {
        // Robolectric keeps the statics of Constants from test to test; a new process has these.
        Constants.myApp = (MyApp) app;
        Constants.isFb = false;
        Constants.count = 0;
        Constants.rename = false;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static View row(Activity list, int position) {
        ListView listView = list.findViewById(R.id.listviewNote);
        return listView.getAdapter().getView(position, null, listView);
    }

    static void tapRow(Activity list, int position) {
        ((ListView) list.findViewById(R.id.listviewNote)).performItemClick(null, position, position);
    }

    // The text_style that AddnoteActivity counts as no font: the number of asset files.
    static int noFont() throws IOException {
        return RuntimeEnvironment.getApplication().getAssets().list("").length;
    }

    // Opens the editor from the note list: with the Add button (row -1) or a tap on a row.
    WritenoteActivity open(int row) {
        if (list == null) {
            list = Robolectric.buildActivity(AddnoteActivity.class).setup();
        }
        if (row < 0) {
            list.get().findViewById(R.id.addnote).performClick();
        } else {
            tapRow(list.get(), row);
        }
        return Robolectric.buildActivity(WritenoteActivity.class, started(list.get())).setup().get();
    }

    // The note list again, once the editor has closed.
    AddnoteActivity back(Activity editor) {
        assertTrue(editor.isFinishing());
        return list.pause().resume().get();
    }

    static void menu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
    }

    // Types an answer into the latest dialog's text field and confirms it.
    static void answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
