package repro;

import delegates.ActionClickListener;
import instabug.prefs.PreferenceKey;
import kotlin.Pair;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import state.SdkState;

/**
 * As used by its callers (lorsarix.LorsaRixDetector and CrashSyncTask, config.HangsConfig): the
 * fatal hangs' settings, stored in the SDK's preferences: whether the feature is available (the
 * features answer's crashes.android_fatal_hangs "enabled"; off until one turns it on) and the
 * sensitivity, how long (ms) the main thread must be blocked to count as a fatal hang
 * ("sensitivity", 2000). The feature is on while it is available and the SDK is enabled. Repro
 * steps (preview) and screenshots (RensaFen) are set by nothing.
 */
public final class RensaFenConfig implements ReproConfig {
    public static final KProperty[] properties = {
            new PropertyReference1Impl(RensaFenConfig.class, "isFatalHangsAvailable", "isFatalHangsAvailable()Z", 0),
            new PropertyReference1Impl(RensaFenConfig.class, "fatalHangsSensitivity", "getFatalHangsSensitivity()J", 0)};
    public final PreferenceKey fatalHangsAvailable = ActionClickListener.create(new Pair("ib_fatal_hangs_availability", Boolean.FALSE));
    public final PreferenceKey fatalHangsSensitivity = ActionClickListener.create(new Pair("ib_fatal_hangs_sensitivity", 2000L));
    public boolean previewEnabled;
    public boolean rensaFenEnabled;

    public boolean isFatalHangsEnabled() {
        return SdkState.isEnabled() && (Boolean) fatalHangsAvailable.getValue(properties[0], this);
    }

    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    @Override
    public boolean isRensaFenEnabled() {
        return rensaFenEnabled;
    }
}
