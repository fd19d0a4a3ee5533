package app.wrapper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import prefs.PrefsProvider;

/**
 * The on/off state of each SDK feature by name ("SURVEYS", "WHITE_LABELING" ...). States set at
 * run time are kept in memory and in the SDK's preferences ("ib_feature_" + name); a feature never
 * set is ENABLED, except the opt-in ones (white labeling, view-hierarchy customisation and
 * encryption), which are DISABLED.
 */
public final class FeatureManager {
    static final String KEY_PREFIX = "ib_feature_";
    static final Set<String> OPT_IN = new HashSet<>(Arrays.asList("WHITE_LABELING", "VP_CUSTOMIZATION", "ENCRYPTION"));

    private static final FeatureManager INSTANCE = new FeatureManager();

    private final Map<String, FeatureState> states = new ConcurrentHashMap<>();

    private FeatureManager() {
    }

    public static FeatureManager getInstance() {
        return INSTANCE;
    }

    /** Whether the state of the feature was set, now or in an earlier run. */
    public boolean hasFeature(String feature) {
        if (states.containsKey(feature)) {
            return true;
        }
        SharedPreferences prefs = PrefsProvider.getPreferences();
        return prefs != null && prefs.contains(KEY_PREFIX + feature);
    }

    public FeatureState getFeatureState(String feature) {
        FeatureState state = states.get(feature);
        if (state != null) {
            return state;
        }
        SharedPreferences prefs = PrefsProvider.getPreferences();
        if (prefs != null && prefs.contains(KEY_PREFIX + feature)) {
            state = prefs.getBoolean(KEY_PREFIX + feature, true) ? FeatureState.ENABLED : FeatureState.DISABLED;
            states.put(feature, state);
            return state;
        }
        return OPT_IN.contains(feature) ? FeatureState.DISABLED : FeatureState.ENABLED;
    }

    public FeatureState getState(String feature) {
        return getFeatureState(feature);
    }

    public void setFeatureState(String feature, FeatureState state) {
        if (feature == null || state == null) {
            return;
        }
        states.put(feature, state);
        SharedPreferences prefs = PrefsProvider.getPreferences();
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_PREFIX + feature, state == FeatureState.ENABLED).apply();
        }
    }

    public void setState(String feature, FeatureState state) {
        setFeatureState(feature, state);
    }

    /** Reloads the stored states (after the SDK was restarted with this context). */
    public void attach(Context context) {
        states.clear();
        SharedPreferences prefs = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(KEY_PREFIX) && entry.getValue() instanceof Boolean) {
                states.put(entry.getKey().substring(KEY_PREFIX.length()),
                        (Boolean) entry.getValue() ? FeatureState.ENABLED : FeatureState.DISABLED);
            }
        }
    }

    /** The state of the encryption feature, which encodes database arguments. */
    public static FeatureState getState() {
        return INSTANCE.getFeatureState("ENCRYPTION");
    }

    static final String KEY_FEATURES_STATE = "ib_features_state";

    /**
     * The SDK plan state last fetched from the server (ttl, active, SDK version, hash), or null
     * when none was stored or it does not parse.
     */
    public static app.telemetry.SessionState getSessionState() {
        SharedPreferences prefs = PrefsProvider.getPreferences();
        String json = prefs == null ? null : prefs.getString(KEY_FEATURES_STATE, null);
        if (json == null) {
            return null;
        }
        app.telemetry.SessionState state = new app.telemetry.SessionState();
        try {
            state.fromJson(json);
        } catch (org.json.JSONException e) {
            return null;
        }
        return state;
    }

    /** Keeps the fetched plan state for getSessionState. */
    public static void saveSessionState(app.telemetry.SessionState state) {
        SharedPreferences prefs = PrefsProvider.getPreferences();
        if (prefs == null || state == null) {
            return;
        }
        try {
            prefs.edit().putString(KEY_FEATURES_STATE, state.toJson()).apply();
        } catch (org.json.JSONException e) {
            android.util.Log.e("IBG-Core", "Couldn't store the features state", e);
        }
    }
}
