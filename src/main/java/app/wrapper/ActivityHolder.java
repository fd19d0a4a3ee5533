package app.wrapper;

import java.lang.ref.Reference;

/** The SDK's record of the last resumed activity (held weakly). One instance per process. */
public final class ActivityHolder {
    private static final ActivityHolder INSTANCE = new ActivityHolder();

    public volatile Reference activityRef;

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }
}
