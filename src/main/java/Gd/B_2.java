package Gd;

import app.wrapper.FeatureManager;

/** The SDK's feature manager (shrunk name), forwarding to app.wrapper.FeatureManager. */
public final class B_2 {
    private static final B_2 INSTANCE = new B_2();

    private B_2() {
    }

    public static B_2 h() {
        return INSTANCE;
    }

    /** The state of the encryption feature. */
    public static c_2 e() {
        return c_2.of(FeatureManager.getState());
    }

    /** Sets a feature's state. */
    public void c(String feature, c_2 state) {
        FeatureManager.getInstance().setFeatureState(feature, state.toFeatureState());
    }

    /** The SDK plan state of the last fetched features response (ttl, is_active ...), or null. */
    public static app.telemetry.SessionState j() {
        return FeatureManager.getSessionState();
    }

    private static app.config2.ConfigListener featureFlagsConfig;
    private static app.config2.ConfigListener networkConfig;
    private static app.config2.ConfigListener configHandlers;

    /**
     * Keeps a fetched features response's plan state (what j() returns afterwards) and applies the
     * remote config read from the whole response: the feature flags' mode and store limit
     * (app.config2.FeatureFlagsApplier, whose trim of the features_flags table runs on
     * "ff_executor"), the W3C trace context settings under "network_config" and the top-level
     * "manual_screenshot" (app.config2.NetworkConfigApplier kinds 1 and 0, the latter over the
     * SDK's configuration handlers, app.dispatch4.PrefsHolder kind 1) and the v3 sessions' config
     * under "v3_session" (app.settings.ConfigReader:
     * the sessions' store, request and sync limits read by the session sync, experiments, and
     * session stitching read by sessions.SessionStateResolver; a response without it keeps the
     * stored values). A response that isn't JSON throws before anything is kept.
     */
    public void m(String response) throws org.json.JSONException {
        app.telemetry.SessionState state = new app.telemetry.SessionState();
        state.fromJson(response);
        FeatureManager.saveSessionState(state);
        synchronized (B_2.class) {
            if (featureFlagsConfig == null) {
                app.config2.FeatureFlagsStore store = app.components.SdkCore.getConfigStore();
                featureFlagsConfig = new app.config2.FeatureFlagsApplier(store, new app.featureflags.FeatureFlagsRepository(store,
                        new storage.FeatureFlagsDatabase(app.db.manager.DatabaseProvider.getInstance()),
                        app.providers.PrefsFactory.getOrderedExecutor()));
                networkConfig = new app.config2.NetworkConfigApplier(new app.network.W3cConfigStore());
                configHandlers = new app.config2.NetworkConfigApplier((java.util.List) new app.dispatch4.PrefsHolder(1).primary);
            }
        }
        org.json.JSONObject json = new org.json.JSONObject(response);
        featureFlagsConfig.apply(json);
        networkConfig.apply(json);
        configHandlers.apply(json);
        org.json.JSONObject v3Sessions = json.optJSONObject("v3_session");
        if (v3Sessions != null) {
            app.settings.ConfigReader.applyV3Config(v3Sessions);
            app.settings.ConfigReader.applyExtraConfig(v3Sessions);
            app.settings.ConfigReader.applyGameConfig(v3Sessions);
        }
    }

    /** A feature's state. */
    public c_2 d(String feature) {
        return c_2.of(FeatureManager.getInstance().getFeatureState(feature));
    }
}
