package response;

/** Sync states of a survey response (SurveyResponse.status). */
public final class SurveyStatus {
    public static final int NOT_SENT = 0;
    public static final int READY_TO_SEND = 1;
    public static final int SENT = 2;

    private SurveyStatus() {
    }
}
