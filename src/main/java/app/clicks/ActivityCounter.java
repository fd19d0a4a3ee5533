package app.clicks;

/**
 * How many of the app's activities are between start and stop, and when the first one started
 * (null until then); kept by ActivityLifecycleObserver.
 */
public final class ActivityCounter {
    public int count;
    public Object firstStartTime;
}
