package app.wrapper;

/** The SDK texts the app may replace with its own (kept in app.overrides.OverrideStore). */
public enum StringKey {
    CHATS_TEAM_STRING_NAME,
    COMMENT_FIELD_HINT_FOR_BUG_REPORT,
    COMMENT_FIELD_HINT_FOR_FEEDBACK,
    COMMENT_FIELD_HINT_FOR_FRUSTRATING_EXPERIENCE,
    COMMENT_FIELD_HINT_FOR_QUESTION,
    CONVERSATIONS_LIST_TITLE,
    FRUSTRATING_EXPERIENCE_TITLE,
    REPLIES_NOTIFICATION_DISMISS_BUTTON,
    REPLIES_NOTIFICATION_REPLY_BUTTON,
    REPORT_BUG,
    REPORT_FEEDBACK,
    REPORT_QUESTION,
    SURVEYS_STORE_RATING_THANKS_SUBTITLE,
    SURVEYS_STORE_RATING_THANKS_TITLE,
    VIDEO_RECORDING_FAB_BUBBLE_HINT;

    /** The longest text the app may set for this key, or -1 for no limit (report-type titles: 35). */
    public int charLimit() {
        switch (this) {
            case REPORT_BUG:
            case REPORT_FEEDBACK:
            case REPORT_QUESTION:
                return 35;
            default:
                return -1;
        }
    }
}
