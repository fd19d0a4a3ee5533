/*
 * Classifies a session from its stats and stored preferences. A background session is
 * BACKGROUND_SESSION. Otherwise, with stitching enabled, a session is SESSION_LEAD if no timestamp
 * is stored or if it starts more than the threshold in seconds after that timestamp, and STITCHED
 * in every other case. getNetworkType returns the app's installer package name, falling back to
 * "other".
 */
package sessions;

import app.wrapper.AppContextProvider;

import app.session2.ActionClickListener2;

import prefs.PrefDelegate;

import kotlin.reflect.KProperty;

import model.SessionStats;

import model.SessionType;

import session.ServiceRegistry;

import app.util.ErrorLogger;

import app.util.MiscUtils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public final class SessionStateResolver {

    public static final SessionStateResolver instance = new SessionStateResolver();

    public final SessionType resolveSessionState(SessionStats sessionStats) {
        SessionType type;
        if(sessionStats.isInBackground()) {
            type = SessionType.BACKGROUND_SESSION;
        } else {
            ServiceRegistry registry = ServiceRegistry.INSTANCE;
            ActionClickListener2 leadsPrefManager = ActionClickListener2.INSTANCE;
            PrefDelegate delegate = ActionClickListener2.stitchingEnabledPref;
            KProperty[] properties = ActionClickListener2.properties;
            // Each preference is read through its PrefDelegate with the matching KProperty: index
            // 0 is the stitching flag, 1 the stored timestamp and 2 the threshold.
            boolean stitchingEnabled = ((Boolean)delegate.getValue(properties[0], leadsPrefManager)).booleanValue();
            if(stitchingEnabled) {
                long timeSinceLaunch;
                PrefDelegate delegate1 = ActionClickListener2.lastTimestampPref;
                // -1 means no timestamp is stored. It is passed through unchanged so the check
                // below treats the session as new.
                if(((Number)delegate1.getValue(properties[1], leadsPrefManager)).longValue() != -1L) {
                    TimeUnit unit = TimeUnit.MICROSECONDS;
                    long enterBgTime = ((Number)delegate1.getValue(properties[1], leadsPrefManager)).longValue();
                    // Both values are treated as microseconds, and the difference is truncated to
                    // whole seconds. For example, a start of 95,000,000 and a stored 5,000,000
                    // give 90 seconds, which exceeds a threshold of 60 and yields SESSION_LEAD.
                    timeSinceLaunch = unit.toSeconds(sessionStats.startTime - enterBgTime);
                } else {
                    timeSinceLaunch = ((Number)delegate1.getValue(properties[1], leadsPrefManager)).longValue();
                }
                PrefDelegate delegate2 = ActionClickListener2.thresholdPref;
                int thresholdSeconds = ((Number)delegate2.getValue(properties[2], leadsPrefManager)).intValue();
                // A gap exactly equal to the threshold still stitches; only a strictly greater gap
                // starts a new session.
                if(timeSinceLaunch == -1L || timeSinceLaunch > thresholdSeconds) {
                    ErrorLogger.log("IBG-Core", "started new billable session");
                    return SessionType.SESSION_LEAD;
                }
                ErrorLogger.log("IBG-Core", "session stitched");
            }

            // With stitching disabled, the session becomes STITCHED without any timestamp check.
            type = SessionType.STITCHED;
        }

        return type;
    }

    public final String getNetworkType() {
        String package_ = "other";
        Context context = AppContextProvider.getAppContext();
        if(context != null) {
            // A null context or a null installer leaves the "other" default.
            String installer = MiscUtils.getInstallerPackageName(context);
            if(installer != null) {
                package_ = installer;
            }
        }
        return package_;
    }
}
