/*
 * Sends cached survey responses to the server and marks accepted surveys as sent. start hands one
 * pass over BitmapUtils.getResponses() to IoExecutor. submit builds one POST per survey with its
 * answered flag, response time and a JSON array of answers. Its callback either writes the SENT
 * status back through BitmapUtils.update or logs the failure.
 */
package app.submit;

import com.instabug.library.networkv2.NetworkManager;

import app.concurrent2.IoExecutor;
import app.network.RequestCallbacks;
import app.util.ErrorLogger;
import app.utils.BitmapUtils;
import models.Survey;
import network.RequestBuilder;
import network.RequestParam;
import response.SurveyStatus;

/**
 * As used by its caller (com.instabug.survey.SurveyPlugin.e(), app.chat.sync.Callback task 18):
 * sends the survey responses that wait in the survey cache (app.utils.BitmapUtils.getResponses()),
 * one request each (POST /surveys/{id}/v8/responses, with each answered question's id and answer
 * under "responses"); a survey the server took is stored SENT.
 */
public final class SurveySubmitter {
    private SurveySubmitter() {
    }

    public static void start() {
        IoExecutor.execute(() -> {
            for (Survey survey : BitmapUtils.getResponses()) {
                submit(survey);
            }
        });
    }

    private static void submit(final Survey survey) {
        RequestBuilder builder = new RequestBuilder();
        // E.g. survey id 12 gives /surveys/12/v8/responses.
        builder.endpoint = "/surveys/" + survey.id + "/v8/responses";
        builder.method = "POST";
        builder.addParameter(new RequestParam(Boolean.valueOf(survey.response.answered), "answered"));
        builder.addParameter(new RequestParam(Long.valueOf(survey.response.timestamp), "responded_at"));
        org.json.JSONArray responses = new org.json.JSONArray();
        // A null question list counts as empty, so the survey is still sent, with an empty
        // responses array.
        for (models.SurveyQuestion question : survey.questions == null ? new java.util.ArrayList<models.SurveyQuestion>() : survey.questions) {
            // Unanswered questions are left out, and each answered one becomes an object with
            // question_id and value.
            if (question.answer != null) {
                responses.put(new org.json.JSONObject(java.util.Map.of("question_id", question.id, "value", question.answer)));
            }
        }
        builder.addParameter(new RequestParam(responses, "responses"));
        NetworkManager.newInstance().doRequestOnSameThread(1, builder.build(), new RequestCallbacks() {
            @Override
            public void onResponse(Object response) {
                // The status is set on the in-memory survey before it is stored.
                survey.response.status = SurveyStatus.SENT;
                BitmapUtils.update(survey);
            }

            @Override
            public void onError(Object error) {
                ErrorLogger.logError("IBG-Surveys", "survey response couldn't be sent", (Throwable) error);
            }
        });
    }
}
