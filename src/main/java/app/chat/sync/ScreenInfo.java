/*
 * Holds one screen's identity (id, simple name and full class name) and its activation state.
 * Activating stamps the time and sets the flag, while deactivating only clears the flag, so
 * getActivatedAt keeps returning the last activation time.
 */
package app.chat.sync;

import com.instabug.library.util.TimeUtils;

public final class ScreenInfo implements Screen {
    public final int screenId;
    public final String simpleName;
    public final String className;
    public boolean active;
    public long resumedAt;

    public ScreenInfo(String simpleName, int id, String className) {
        this.simpleName = simpleName;
        this.screenId = id;
        this.className = className;
        // A value of -1 marks a screen that has never been activated.
        resumedAt = -1L;
    }

    /** The screen of an activity: simple name, identity hash and class name. */
    public static ScreenInfo of(android.app.Activity activity) {
        Class<?> cls = activity.getClass();
        return new ScreenInfo(cls.getSimpleName(), activity.hashCode(), cls.getName());
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final void activate() {
        resumedAt = TimeUtils.nanoTime();
        active = true;
    }

    @Override
    public final void deactivate() {
        active = false;
    }

    @Override
    public final long getActivatedAt() {
        return resumedAt;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final int getId() {
        return screenId;
    }

    @Override
    public final String getTag() {
        // The tag is the full class name, not the simple name.
        return className;
    }
}
