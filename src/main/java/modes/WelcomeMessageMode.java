package modes;

/** How the bug-reporting welcome message is shown. */
public enum WelcomeMessageMode {
    LIVE,
    BETA,
    DISABLED
}
