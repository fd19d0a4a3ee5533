package app.clips.ui2;

import android.app.Activity;

/**
 * As used by its caller (app.chat.sync.TaskRunnable kind 7): the key of one activity instance in
 * the APM screen-loading cache (ui.loading.UiLoadingManager.wrapperCache): its class name and
 * identity, so two instances of one activity class get different keys.
 */
public final class ActivityKeys {
    private ActivityKeys() {
    }

    public static String keyFor(Activity activity) {
        return activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }
}
