package storage;

import app.db.manager.DatabaseProvider;

/**
 * Where the feature flags repository keeps its flags: the features_flags table of the SDK database
 * (provider is null when the database could not be opened).
 */
public final class FeatureFlagsDatabase {
    public final DatabaseProvider provider;

    public FeatureFlagsDatabase(DatabaseProvider provider) {
        this.provider = provider;
    }
}
