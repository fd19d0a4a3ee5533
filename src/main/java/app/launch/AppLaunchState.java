/*
 * Holds launch-tracking flags and a map from launch phase to stage timing, seeded on construction
 * with an APP_CREATION stage that starts at the moment the object is built.
 */
package app.launch;

import apm.data.AppLaunchPhase;
import apm.data.AppLaunchStageDetails;
import app.cache.model.SessionCacheModel;

import java.util.HashMap;

public final class AppLaunchState {
    public boolean trackingEnabled = true;
    public boolean creationPending = true;
    public boolean activityStarted = false;
    public boolean activityResumed = false;
    /**
     * Raw map keyed by AppLaunchPhase with AppLaunchStageDetails values; LaunchStageRunnable
     * closes and adds stages in it.
     */
    public final HashMap appLaunchStages = new HashMap();
    public SessionCacheModel stageObserver;

    public AppLaunchState() {
         AppLaunchStageDetails stageDetails = new AppLaunchStageDetails(0L, 0L, null, 15);
         // Start time is kept on two clocks: wall-clock microseconds from milliseconds × 1000, so
         // only millisecond precision, and monotonic microseconds from nanoTime / 1000, e.g.
         // 5,000,000,000 ns becomes 5,000,000 µs.
         stageDetails.stageStartTimeStampMicro = System.currentTimeMillis() * 1000L;
         stageDetails.stageStartTimeMicro = System.nanoTime() / 1000L;
         appLaunchStages.put(AppLaunchPhase.APP_CREATION, stageDetails);
    }
}
