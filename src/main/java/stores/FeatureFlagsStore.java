package stores;

import app.db.manager.DatabaseProvider;
import app.featureflags.FeatureFlagsRepository;

/**
 * The v3 sessions' feature flags store: where a session's flags come from (the app's stored
 * feature flags) and the database their per-session copy (session_features_flags_table) goes to.
 */
public final class FeatureFlagsStore {
    public final FeatureFlagsRepository flagsProvider;
    public final DatabaseProvider database;

    public FeatureFlagsStore(FeatureFlagsRepository flagsProvider, DatabaseProvider database) {
        this.flagsProvider = flagsProvider;
        this.database = database;
    }
}
