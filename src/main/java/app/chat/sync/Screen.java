package app.chat.sync;

/**
 * A screen counts for filtering only when visible and getActivatedAt() is above zero.
 */
public interface Screen {

    public String getTag();

    public boolean isActive();

    public boolean isVisible();

    public void activate();

    public void deactivate();

    public int getId();

    public long getActivatedAt();

    /** Orders screens by when they were last activated: a later one is on top. */
    public default long getOrder() {
        return getActivatedAt();
    }

    public default String getName() {
        return getTag();
    }
}
