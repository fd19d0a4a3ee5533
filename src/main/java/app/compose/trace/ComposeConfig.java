/*
 * Reads the switches and limits for compose tracing from shared preferences through property
 * delegates. Three delegates use one preference store and the layout switch uses another.
 * isTraceEnabled combines the APM state from FeatureFlags with the feature preference and the
 * layout preference to decide whether tracing runs.
 */
package app.compose.trace;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.version.SdkStorage;
import kotlin.reflect.KProperty;
import app.chat.sync.ChatActionHandler;
import anr.PreferencesHolder;
import com.google.android.gms.internal.measurement.N2_2;
import prefs.PrefDelegate;
import prefs.PrefValue;
import settings2.FeatureFlags;

import android.content.SharedPreferences;

public final class ComposeConfig {

    public static final Companion Companion = new Companion();

    /** The config's Kotlin companion: it holds no members of its own here. */
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Kotlin property references passed to the delegates' getValue. Index 2 is featureEnabled and
     * index 3 is the layout flag.
     */
    public static final KProperty[] FLAGS;

    static {
        final Class<ComposeConfig> cl = ComposeConfig.class;
        FLAGS = new KProperty[]{
                new PropertyReference1Impl(cl, "_requestLimit", "get_requestLimit()I", 0),
                N2_2.s(null, cl, "_storeLimit", "get_storeLimit()I", 0),
                new PropertyReference1Impl(cl, "featureEnabled", "getFeatureEnabled()Z", 0),
                new PropertyReference1Impl(cl, "composeCustomLayoutBEEnabled", "getComposeCustomLayoutBEEnabled()Z", 0)
        };
    }

    public final FeatureFlags appState;
    public final SdkStorage settings;

    public final PrefDelegate traceEnabled;
    public final PrefDelegate layoutBeEnabled;
    public final PrefDelegate requestLimit;
    public final PrefDelegate storeLimit;
    public final boolean alwaysEnabled = true;

    public ComposeConfig(FeatureFlags appState, SdkStorage settings,
                         ChatActionHandler sharedPref,
                         PreferencesHolder preferencesHolder) {
        this.appState = appState;
        this.settings = settings;
        // Tracing stays off until this preference is set to true.
        this.traceEnabled = new PrefValue((SharedPreferences) sharedPref.target, "key_compose_trace_feature_enabled", Boolean.FALSE);
        this.layoutBeEnabled = new PrefValue(preferencesHolder.prefs, "key_compose_layout_be_enabled", Boolean.TRUE);
        // Request and store limits default to 200 and 1000 when the preferences are unset.
        this.requestLimit = new PrefValue((SharedPreferences) sharedPref.target, "key_compose_trace_request_limit", 200);
        this.storeLimit = new PrefValue((SharedPreferences) sharedPref.target, "key_compose_trace_store_limit",  1000);
    }

    public final boolean isTraceEnabled() {
        // The checks short-circuit in order, so no preference is read while APM is disabled.
        return appState.isApmEnabled()
                && (boolean) this.traceEnabled.getValue(FLAGS[2], this)
                && this.alwaysEnabled
                && (boolean) this.layoutBeEnabled.getValue(FLAGS[3], this);
    }
}
