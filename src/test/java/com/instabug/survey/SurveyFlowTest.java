package com.instabug.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.instabug.survey.ui.SurveyActivity;
import com.torlarel.app.StartApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.utils.BitmapUtils;
import server.StandInServer;
import server.SurveyHandlers;

/**
 * Surveys: the start's surveys fetch (stubs/server/surveys-start.json) brings a survey
 * for users of 1000+ sessions and one for everyone; the surveys manager's targeting holds the first
 * back and shows the other in SurveyActivity by itself once the app shows; the answer goes back to
 * the stand-in, and the surveys table keeps both surveys, the answered one as sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyFlowTest {
    /** The SDK's server, up and named before the application (and the SDK in it) is created. */
    private static StandInServer sdkServer;

    @BeforeClass
    public static void serverAtProcessStart() throws Exception {
        System.setProperty("standin.surveys", "stubs/server/surveys-start.json");
        sdkServer = new StandInServer(StandInServer.defaultDataFile());
        sdkServer.start(0);
        System.setProperty("instabug.baseUrl", sdkServer.baseUrl().replace("/v2/", ""));
    }

    @AfterClass
    public static void stop() {
        sdkServer.stop();
        System.clearProperty("standin.surveys");
        BitmapUtils.surveys.removeIf(survey -> survey.id == 3100L || survey.id == 3101L);
        SurveyHandlers.RESPONSES.clear();
    }

    @Test
    public void theTargetedSurveyShowsFromTheStartAndItsAnswerIsSent() throws Exception {
        Activity[] shown = new Activity[1];
        org.robolectric.RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, android.os.Bundle state) {
                if (activity instanceof SurveyActivity) {
                    shown[0] = activity;
                }
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        StandInServer appServer = new StandInServer(StandInServer.defaultDataFile());
        try {
            StartApp.launch(appServer);
            for (long end = System.currentTimeMillis() + 30_000; shown[0] == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            assertNotNull(shown[0]);
            SurveyActivity activity = (SurveyActivity) shown[0];
            // The survey for everyone, with its offered answers; the user picks one.
            android.widget.TextView question = activity.findViewById(R.id.instabug_text_view_question);
            assertEquals("How did you find today's offers?", question.getText().toString());
            android.view.ViewGroup answers = activity.findViewById(R.id.instabug_survey_answer_container);
            assertEquals(3, answers.getChildCount());
            answers.getChildAt(0).performClick();

            // The answer is recorded and sent back (SurveySubmitter on the surveys' executor).
            for (long end = System.currentTimeMillis() + 30_000; SurveyHandlers.RESPONSES.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            assertEquals(1, SurveyHandlers.RESPONSES.size());
            assertTrue(SurveyHandlers.RESPONSES.get(0).startsWith("3101 "));
            // Both fetched surveys are kept in the surveys table; the answered one as sent.
            for (long end = System.currentTimeMillis() + 30_000; !"2".equals(surveyState(3101)) && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            assertEquals("2", surveyState(3101));
            assertEquals("0", surveyState(3100));
        } finally {
            appServer.stop();
        }
    }

    /** The survey's row state in the surveys table (its response's SurveyStatus), null without a row. */
    private static String surveyState(long id) {
        app.db.manager.DatabaseSession db = app.db.manager.DatabaseManager.getInstance().openDatabase();
        try (android.database.Cursor row = db.query("surveys_table", null, "survey_id=? ", new String[]{String.valueOf(id)}, null)) {
            return row.moveToFirst() ? row.getString(row.getColumnIndexOrThrow("surveyState")) : null;
        } finally {
            db.close();
        }
    }
}
