package listeners;

/**
 * A screen that can consume the back press itself (a web view going back in its history); false
 * lets the host handle it.
 */
public interface BackPressHandler {
    boolean handleBackPressed();
}
