package com.instabug.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.instabug.survey.ui.SurveyActivity;
import com.torlarel.app.StartApp;
import com.torlarel.app.activity.NavigationBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.TaskCallback;
import app.handler.CallbackRunner;
import app.utils.BitmapUtils;
import models.Survey;
import server.StandInServer;
import server.SurveyHandlers;

/**
 * Issue 11, surveys: the stand-in's survey comes through the SDK's surveys fetch into the surveys'
 * store, the SDK's show step opens SurveyActivity on the home screen with the question, and the
 * answer goes back to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyFlowTest {
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aFetchedSurveyIsShownAndItsAnswerSent() throws Exception {
        server = new StandInServer(StandInServer.defaultDataFile());
        Activity home = StartApp.launch(server);
        assertTrue(home instanceof NavigationBaseActivity);

        // The SDK's surveys fetch (its host is the stand-in, see StartApp) fills the surveys' store.
        new TaskCallback().fetchSurveysIfStale("en");
        long deadline = System.currentTimeMillis() + 30_000;
        while (BitmapUtils.surveys.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertEquals(1, BitmapUtils.surveys.size());
        Survey survey = BitmapUtils.surveys.get(0);
        assertEquals(3101L, survey.id);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        new CallbackRunner(null, survey).run();
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertNotNull(shown);
        assertEquals(SurveyActivity.class.getName(), shown.getComponent().getClassName());
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class, shown).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The question with its offered answers; the user picks one.
        android.widget.TextView question = activity.findViewById(com.instabug.survey.R.id.instabug_text_view_question);
        assertEquals("How did you find today's offers?", question.getText().toString());
        android.view.ViewGroup answers = activity.findViewById(com.instabug.survey.R.id.instabug_survey_answer_container);
        assertEquals(3, answers.getChildCount());
        answers.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The answer is recorded and sent back (SurveySubmitter on the surveys' executor).
        long end = System.currentTimeMillis() + 30_000;
        while (SurveyHandlers.RESPONSES.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Great", survey.questions.get(0).answer);
        System.out.println("responses: " + SurveyHandlers.RESPONSES);
        assertEquals(1, SurveyHandlers.RESPONSES.size());
    }
}
