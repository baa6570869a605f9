/*
 * Checks that Start.launch() opens SetPassActivity under the MyApp application, with "Set your
 * pin" shown in the profile_name view.
 */
package com.seldaRio;

import android.app.Activity;

import com.seldaRio.activity.SetPassActivity;
import com.seldaRio.constant.MyApp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppCase {

    @Test
    public void startOpensThePinScreenWithMyApp() throws Exception {
        Activity screen = Start.launch();

        assertTrue(screen instanceof SetPassActivity);
        assertTrue(screen.getApplication() instanceof MyApp);
        assertEquals("Set your pin", text(screen, R.id.profile_name));
    }
}
