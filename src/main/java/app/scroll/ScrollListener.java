package app.scroll;

/**
 * Told when a screen should scroll because the soft keyboard opened (true) or closed (false).
 */
public interface ScrollListener {
    void animateScroll(boolean scrollDown);
}
