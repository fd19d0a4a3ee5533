package response;

import java.io.Serializable;

/** The user's state toward one survey or announcement: shows, answer state and event log. */
public class SurveyResponse implements Serializable {
    public int status;
    public boolean answered;
    public boolean showLater;
    public boolean dirty;
    public long timestamp;
    public long lastShownAt;
    public int count;
    public int shownCount;
    public int dismissCount;
    public String sessionId;
    public EventLog log = new EventLog();
    /** Whose response to what, as stored in user_interaction: the survey or announcement id, the user's uuid and 0 survey / 1 announcement. */
    public long targetId;
    public String uuid;
    public int actionOnType;
}
