package com.seldaRio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaRio.constant.Constants;
import com.seldaRio.constant.MyApp;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: each starts as a new process of the app would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    @Before
    public void newProcess() {
        // Robolectric keeps the statics of Constants from test to test; a new process has these.
        Constants.myApp = (MyApp) RuntimeEnvironment.getApplication();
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
        ListView listView = (ListView) list.findViewById(R.id.listviewNote);
        return listView.getAdapter().getView(position, null, listView);
    }

    static void tapRow(Activity list, int position) {
        ((ListView) list.findViewById(R.id.listviewNote)).performItemClick(null, position, position);
    }
}
