package com.torlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.Screen;
import server.StandInServer;

/** Issue 10: the SDK's prompt opens from the app's own invocations (besides the shake). */
@RunWith(RobolectricTestRunner.class)
public class SdkInvocationTest {

    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theSupportMenusCrashRowOpensThePrompt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        server = new StandInServer(StandInServer.defaultDataFile());
        NavigationBaseActivity home = (NavigationBaseActivity) StartApp.launch(server);
        home.openScreen(Screen.SUPPORT);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(application).clearNextStartedActivities();

        TextView crashRow = find(home.getWindow().getDecorView(), "App Crash or Glitch");
        assertNotNull(crashRow);
        assertTrue(crashRow.performClick());

        Intent prompt = shadowOf(application).getNextStartedActivity();
        assertNotNull(prompt);
        assertEquals(InstabugDialogActivity.class.getName(), prompt.getComponent().getClassName());
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
