package ph;

/**
 * The surveys' display settings: b is the delay, in seconds, before a survey may
 * show after the previous one.
 */
public final class SurveyDisplaySettings {
    public static volatile int b = 0;

    private SurveyDisplaySettings() {
    }
}
