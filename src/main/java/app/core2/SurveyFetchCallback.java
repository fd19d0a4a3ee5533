package app.core2;

import app.core3.SurveyPrefs;
import app.util.ErrorLogger;

import com.instabug.library.util.TimeUtils;

import routing.RouteContinuation;

/**
 * The surveys fetch's answer (TaskCallback.fetchSurveysIfStale): a successful fetch records its
 * time, so the next fetch waits out the interval; the fetched body goes to onFetched. A failure
 * is logged and leaves the last fetch time, so the next call tries again.
 */
public class SurveyFetchCallback implements RouteContinuation {
    public final Object owner;
    public volatile Object lastBody;

    public SurveyFetchCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onSucceeded(Object response) {
        SurveyPrefs.setLastFetchTime(TimeUtils.currentTimeMillis());
        onFetched(response);
    }

    /**
     * Keeps the fetched surveys' body, puts its surveys ({"surveys": [...]}) in the surveys' store
     * and has the surveys manager show the first one meant for this user.
     */
    protected void onFetched(Object body) {
        lastBody = body;
        com.google.gson.JsonArray surveys = com.google.gson.JsonParser.parseString(String.valueOf(body))
                .getAsJsonObject().getAsJsonArray("surveys");
        if (surveys != null) {
            app.utils.BitmapUtils.updateAll(java.util.Arrays.asList(new com.google.gson.Gson().fromJson(surveys, models.Survey[].class)));
        }
        if (com.instabug.survey.d_2.f() != null) {
            com.instabug.survey.d_2.f().showFirstValidSurvey();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        ErrorLogger.logError("IBG-Surveys", "fetching surveys got error: " + error.getMessage(), error);
    }
}
