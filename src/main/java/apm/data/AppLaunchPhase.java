package apm.data;

/**
 * This enum is to represent all the possible phases/stages of app launch.
 */
public enum AppLaunchPhase {
    /**
     * Declaration order fixes ordinal() and the order of values().
     */
    APP_CREATION,
    ACTIVITY_CREATION,
    ACTIVITY_START,
}
