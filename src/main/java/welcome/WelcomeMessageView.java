package welcome;

/** Shows the bug-reporting welcome message for a state (0 live, 1 beta). */
public interface WelcomeMessageView {
    void show(int state);
}
