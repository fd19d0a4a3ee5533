package startup;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import appstate.LaunchState;

/**
 * Classifies each activity start as a cold, warm or hot launch and records it (the APM app-launch
 * trace); reportLaunch keeps the launches and logs them.
 */
public final class LaunchTracker {
    public final Object launchState;
    public volatile boolean coldLaunchEnabled = true;
    public final List<String[]> launches = new ArrayList<>();

    public LaunchTracker(LaunchState launchState) {
        this.launchState = launchState;
    }

    public void reportLaunch(String screenName, String type) {
        synchronized (launches) {
            launches.add(new String[]{screenName, type});
        }
        Log.d("IBG-APM", "App launch (" + type + ") ended on " + screenName);
    }
}
