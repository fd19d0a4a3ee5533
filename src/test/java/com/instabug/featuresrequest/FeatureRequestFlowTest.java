package com.instabug.featuresrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.ThanksActivity;
import com.instabug.library.Instabug;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feature.request.NewFeatureFragment;
import server.FeatureRequestHandlers;
import server.StandInServer;
import ui.prompt.PromptOption;

/**
 * Issue 11, adding a feature request: from the home screen the prompt's "Request a feature" opens
 * the feature-requests screen; its "Add" opens the form; a blank title shows the form's own error
 * and sends nothing; a title and an e-mail go to the stand-in and the thanks screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureRequestFlowTest {
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aNewFeatureRequestIsCheckedAndSent() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        assertTrue(StartApp.launch(server) instanceof NavigationBaseActivity);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();

        // The prompt lists "Request a feature"; picking it opens the feature-requests screen.
        Instabug.show();
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ListView options = prompt.findViewById(com.instabug.library.R.id.instabug_prompt_options_list_view);
        int position = -1;
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if ("Request a feature".equals(((PromptOption) options.getAdapter().getItem(i)).title)) {
                position = i;
            }
        }
        assertTrue("no Request a feature option", position >= 0);
        options.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(FeaturesRequestActivity.class.getName(), opened.getComponent().getClassName());
        FeaturesRequestActivity screen = Robolectric.buildActivity(FeaturesRequestActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // "Add" opens the form.
        Button add = (Button) ((android.view.ViewGroup) screen.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0);
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewFeatureFragment form = (NewFeatureFragment) screen.getSupportFragmentManager().findFragmentById(com.torlarel.app.R.id.fragment_container);
        assertNotNull(form);

        // A title typed and cleared: the form's own error, and the "Add" action sends nothing.
        form.titleInput.setText("x");
        form.titleInput.setText("");
        assertEquals("This field is required", String.valueOf(form.titleLayout.getError()));
        form.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(0, FeatureRequestHandlers.REQUESTS.size());

        form.titleInput.setText("Dark mode");
        form.emailInput.setText("user@example.com");
        assertTrue(form.positiveButton.isEnabled());
        form.positiveButton.performClick();
        Intent thanks = null;
        long deadline = System.currentTimeMillis() + 10_000;
        while (thanks == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            thanks = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(1, FeatureRequestHandlers.REQUESTS.size());
        assertTrue(FeatureRequestHandlers.REQUESTS.get(0), FeatureRequestHandlers.REQUESTS.get(0).contains("Dark mode"));
        assertNotNull(thanks);
        assertEquals(ThanksActivity.class.getName(), thanks.getComponent().getClassName());
    }
}
