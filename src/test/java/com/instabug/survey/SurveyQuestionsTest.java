/*
 * Checks the multi-question survey and the keyboard on a text page. The first test launches the
 * app and forces a survey fetch. It waits for survey 3102 in the shared list, then catches the
 * SurveyActivity intent and builds that activity itself. It answers each page through its views,
 * then checks the stored answers, the thanks texts, the JSON sent to the server and the activity
 * finishing. The second test wires a bare text page into a progress fragment by hand and runs the
 * deferred action directly.
 */
package com.instabug.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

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
import app.utils.BitmapUtils;
import models.Survey;
import server.StandInServer;
import server.SurveyHandlers;

/**
 * Survey questions: the stand-in's survey of a text question, a star rating and an NPS
 * score (stubs/server/surveys-questions.json) is fetched and shown; an empty text answer keeps the
 * question; each answer moves on, and after the last one the answers go to the stand-in and the
 * survey's thanks screen shows, which closes the survey after its time.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyQuestionsTest {
    /**
     * This stays null in the second test, which is why stop() checks it before stopping.
     */
    private StandInServer server;

    @After
    public void stop() {
        System.clearProperty("standin.surveys");
        // The shared static survey list keeps survey 3102 unless it is removed here.
        BitmapUtils.surveys.removeIf(survey -> survey.id == 3102L);
        SurveyHandlers.RESPONSES.clear();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void textStarsAndScoreAreAnsweredThenThanksShows() throws Exception {
        System.setProperty("standin.surveys", "stubs/server/surveys-questions.json");
        server = new StandInServer(StandInServer.defaultDataFile());
        assertTrue(StartApp.launch(server) instanceof NavigationBaseActivity);
        // The stored last-fetch time is zeroed just before fetchSurveysIfStale, so the call runs
        // with no recent fetch on record.
        app.core3.SurveyPrefs.setLastFetchTime(0L);
        new TaskCallback().fetchSurveysIfStale("en");
        Survey survey = null;
        // Survey 3102 arrives from background work, so this loop only sleeps and searches the list
        // again. The looper is not advanced here.
        for (long end = System.currentTimeMillis() + 30_000; survey == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            survey = BitmapUtils.surveys.stream().filter(s -> s.id == 3102L).findFirst().orElse(null);
        }
        assertNotNull(survey);

        // The surveys manager shows it by itself.
        Application app = RuntimeEnvironment.getApplication();
        Intent shown = null;
        // Robolectric records started activities instead of creating them. The loop therefore
        // waits for the intent, and the activity is built from it afterwards.
        for (long end = System.currentTimeMillis() + 30_000; shown == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            shown = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(SurveyActivity.class.getName(), shown.getComponent().getClassName());
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class, shown).setup().get();
        // Running the posted work lets the first page finish binding before its views are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The text question: an empty answer keeps it; a written one moves on.
        assertEquals("What would you like us to stock?", question(activity));
        android.widget.EditText text = (android.widget.EditText) answers(activity).getChildAt(0);
        // Child 0 is the text field and child 1 is clicked to move on. This first click comes
        // while the field is still empty, and the assertion that follows shows the same question
        // stays.
        answers(activity).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("What would you like us to stock?", question(activity));
        text.setText("Oat milk");
        answers(activity).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The star rating: four stars.
        assertEquals("How many stars for the store?", question(activity));
        android.widget.RatingBar stars = (android.widget.RatingBar) answers(activity).getChildAt(0);
        // The bar's listener is called directly, with 4 and fromUser true. That value is stored as
        // the answer "4".
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4f, true);
        shadowOf(Looper.getMainLooper()).idle();

        // The NPS score: 9.
        assertEquals("How likely are you to recommend us?", question(activity));
        ((ViewGroup) answers(activity).getChildAt(0)).getChildAt(9).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // These read the Survey object found in the shared list earlier, so the activity's answers
        // are expected on that same object.
        assertEquals("Oat milk", survey.questions.get(0).answer);
        assertEquals("4", survey.questions.get(1).answer);
        assertEquals("9", survey.questions.get(2).answer);
        // The thanks screen with the survey's own texts.
        assertEquals("Thanks for your answers!", ((TextView) activity.findViewById(R.id.txt_thanks_title)).getText().toString());
        assertEquals("We read every one of them.", ((TextView) activity.findViewById(R.id.txtSubTitle)).getText().toString());
        // The answers reach the stand-in.
        java.util.List<String> sent = new java.util.ArrayList<>();
        for (long end = System.currentTimeMillis() + 30_000; sent.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each pass runs the main looper's work and then collects every response that starts
            // with "3102 ". Once any are found the loop stops, and exactly one is required.
            SurveyHandlers.RESPONSES.stream().filter(r -> r.startsWith("3102 ")).forEach(sent::add);
        }
        assertEquals(1, sent.size());
        // The prefix "3102 " is four digits and a space, so the JSON body starts at index 5.
        com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString(sent.get(0).substring(5)).getAsJsonObject();
        // Answered now (in seconds, as the announcements' answers are).
        assertTrue(Math.abs(body.get("responded_at").getAsLong() - System.currentTimeMillis() / 1000L) < 120);
        com.google.gson.JsonArray responses = body.getAsJsonArray("responses");
        assertEquals(3, responses.size());
        String[] values = {"Oat milk", "4", "9"};
        for (int i = 0; i < 3; i++) {
            // Question ids run 1, 2, 3 in the same order as the expected values.
            assertEquals(i + 1, responses.get(i).getAsJsonObject().get("question_id").getAsInt());
            assertEquals(values[i], responses.get(i).getAsJsonObject().get("value").getAsString());
        }
        // The thanks screen closes the survey after its time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFirstOpenOfATextQuestionPageShowsTheKeyboard() {
        // A plain FragmentActivity hosts the lone EditText, so focus and the input method can be
        // checked without launching the app.
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        textquestion.TextQuestionFragment page = new textquestion.TextQuestionFragment();
        page.answerInput = new android.widget.EditText(activity);
        activity.setContentView(page.answerInput);
        models.SurveyQuestion text = new models.SurveyQuestion();
        text.type = 0;
        Survey survey = new Survey();
        survey.questions.add(text);
        survey.ui.SurveyProgressFragment steps = new survey.ui.SurveyProgressFragment();
        steps.survey = survey;
        steps.pagerAdapter = new app.onboarding.OnboardingPagerAdapter(new fragments.FragmentManagerCompat(activity.getSupportFragmentManager()), 0, 0);
        // The adapter's data is the single page, which the deferred action reaches through the
        // progress fragment.
        steps.pagerAdapter.data = new java.util.ArrayList<>(java.util.List.of(page));

        // run() is called on the test thread instead of being posted, so its effects can be
        // checked on the next line.
        new app.welcome.DeferredAction(0, steps, 8).run();

        assertTrue(page.answerInput.hasFocus());
        android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // Robolectric's shadow InputMethodManager records whether the soft input was shown.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertFalse(steps.firstOpen);
    }

    private static String question(SurveyActivity activity) {
        // Both helpers look the views up fresh on every call, so they read whichever page is
        // currently shown.
        return ((TextView) activity.findViewById(R.id.instabug_text_view_question)).getText().toString();
    }

    private static ViewGroup answers(SurveyActivity activity) {
        return activity.findViewById(R.id.instabug_survey_answer_container);
    }
}
