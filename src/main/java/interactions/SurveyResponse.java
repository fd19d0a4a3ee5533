package interactions;

import json.JsonConvertible;

/**
 * A user's interaction with a survey as its user_interaction row holds it
 * (app.surveys.SurveyUtils.toContentValues): the survey, the user's uuid and the action type (0
 * survey), when it was shown and dismissed, and its targeting as JSON.
 */
public class SurveyResponse {
    public long id;
    public String uuid;
    public int actionOnType;
    public JsonConvertible targeting;
    public boolean answered;
    public long dismissedAt;
    public long shownAt;
    public boolean cancelled;
    public int attemptCount;
    public int eventIndex;
    public boolean shouldShowAgain;
    public int sessionCounter;
    public boolean alreadyShown;
}
