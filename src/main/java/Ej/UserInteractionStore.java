package Ej;

import app.lookup.ResponseLookup;
import response.SurveyResponse;

/**
 * The user-interaction store: a(uuid, type, id) is the stored response of that
 * user to a survey (type 0) or announcement (type 1), or null.
 */
public final class UserInteractionStore {
    private UserInteractionStore() {
    }

    public static SurveyResponse a(String uuid, int actionOnType, long surveyId) {
        return ResponseLookup.find(uuid, actionOnType, surveyId);
    }
}
