package surveys;

/**
 * The surveys' settings level (0 until the surveys settings are read).
 */
public final class SurveyFlags {
    public static volatile int level;

    private SurveyFlags() {
    }
}
