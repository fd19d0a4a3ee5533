package storage;

import app.db.manager.DatabaseProvider;

/** The v3 sessions' feature flags store (session_features_flags_table) and its database. */
public interface FeatureFlagDao {
    DatabaseProvider dbProvider = DatabaseProvider.getInstance();
}
