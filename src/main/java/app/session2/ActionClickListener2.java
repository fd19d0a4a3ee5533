package app.session2;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import prefs.PrefDelegate;
import prefs.PreferenceKeyImpl;

/**
 * The V3 sessions' stitching preferences (sessions.SessionStateResolver's leads pref manager), in
 * the SDK's default preference file: whether stitching is on, when the app last went to the
 * background (microseconds; -1 = never stored), and the gap (seconds) beyond which a foreground
 * start makes a new billable session lead instead of being stitched to the previous session.
 * properties[i] is the property handle each delegate is read with (0, 1, 2 in that order).
 */
public final class ActionClickListener2 {
    public static final ActionClickListener2 INSTANCE = new ActionClickListener2();

    /** Default stitching gap in seconds. */
    public static final int DEFAULT_THRESHOLD_SECONDS = 1800;

    public static final KProperty[] properties = {
            new MutablePropertyReference1Impl(ActionClickListener2.class, "stitchingEnabled", "getStitchingEnabled()Z", 0),
            new MutablePropertyReference1Impl(ActionClickListener2.class, "lastForegroundTime", "getLastForegroundTime()J", 0),
            new MutablePropertyReference1Impl(ActionClickListener2.class, "stitchingThreshold", "getStitchingThreshold()I", 0)
    };

    public static final PrefDelegate stitchingEnabledPref = new PreferenceKeyImpl("ib_sessions_stitching_enabled", Boolean.TRUE);
    public static final PrefDelegate lastTimestampPref = new PreferenceKeyImpl("ib_sessions_last_background_time", -1L);
    public static final PrefDelegate thresholdPref = new PreferenceKeyImpl("ib_sessions_stitching_threshold", DEFAULT_THRESHOLD_SECONDS);

    private ActionClickListener2() {
    }
}
