package app.bugprompt;

import app.util.CoreEventPublisher;

/**
 * The bug-reporting prompt options' listener (shrunk-name twin of the app's tab listener):
 * refresh() tells the SDK's core event stream that the prompt options changed, so the invocation
 * screens read them again.
 */
public final class TabSelectedListener {
    private static final TabSelectedListener INSTANCE = new TabSelectedListener();

    private TabSelectedListener() {
    }

    public static TabSelectedListener getInstance() {
        return INSTANCE;
    }

    public static void refresh() {
        CoreEventPublisher.d(INSTANCE);
    }

    @Override
    public String toString() {
        return "PromptOptionsChanged";
    }
}
