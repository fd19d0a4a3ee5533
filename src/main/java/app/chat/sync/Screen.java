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

}
