package appstate;

import java.util.HashMap;

import timing.LaunchStage;
import timing.StageTiming;

/** What the launch tracker knows about the app's current launch. */
public final class LaunchState {
    public volatile boolean trackingEnabled;
    public volatile boolean coldStart = true;
    public volatile boolean hasStarted;
    public volatile boolean inForeground;
    public final HashMap<LaunchStage, StageTiming> stages = new HashMap<>();

    public LaunchState() {
    }
}
