package app.clicks;

/** Names the kind of session a report belongs to ("crash", "anr"). */
public interface ClickListenerAdapter {
    String getSessionType();
}
