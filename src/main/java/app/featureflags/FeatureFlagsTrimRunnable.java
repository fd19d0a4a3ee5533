/*
 * Runs one of two deletions on the feature flag table, chosen by the action code. Action 0 clears
 * the whole table, and any other value trims the table to the configured store limit. Both paths
 * check the settings mode first and only log when it is zero. Neither path deletes anything when
 * the database provider is null.
 */
package app.featureflags;

import app.config2.FeatureFlagsStore;
import storage.FeatureFlagsDatabase;
import app.db.manager.DatabaseProvider;
import app.data.SqlQueryArg;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.util.ErrorReporter;
import app.util.ResultHelper;
import app.logging.InstabugLog;

import java.util.ArrayList;

public final class FeatureFlagsTrimRunnable implements Runnable {
	public final int action;
	public final FeatureFlagsRepository repository;

	public FeatureFlagsTrimRunnable(FeatureFlagsRepository repository, int i) {
		this.action = i;
		this.repository = repository;
	}

	@Override
	public final void run() {
		FeatureFlagsRepository repository = this.repository;
		switch (this.action) {
			case 0:
				FeatureFlagsStore settingsProvider = (FeatureFlagsStore) repository.settings;
				if (settingsProvider.getMode2() != 0) {
					FeatureFlagsDatabase featureFlagsDatabase = repository.database;
					DatabaseProvider databaseProvider = featureFlagsDatabase.provider;
					if (databaseProvider != null) {
						// A null selection deletes every row, and exceptions on this path are not
						// caught.
						databaseProvider.delete("features_flags", null, null);
					}
				} else {
					InstabugLog.log("Feature flags mode is disabled from BE", 3, null);
				}
				return;
			default:
				FeatureFlagsStore featureFlagsStore = (FeatureFlagsStore) repository.settings;
				Object invoke;
				if (featureFlagsStore.getMode2() != 0) {
					int intValue = ((Number) featureFlagsStore.storeLimit.getValue(FeatureFlagsStore.properties[1], featureFlagsStore)).intValue();
					// SQLite treats a negative LIMIT as no bound, so LIMIT -1 OFFSET n selects
					// every row after the n highest ids; with a limit of 100 and 130 rows, the 30
					// lowest ids are deleted.
					try {
						// Keeps the newest rows up to the store limit and deletes all older ones.
						ArrayList selectionArgs = CollectionsKt.arrayListOf(new SqlQueryArg[]{new SqlQueryArg("-1", true), new SqlQueryArg(String.valueOf(intValue), true)});
						FeatureFlagsDatabase featureFlagsDatabase2 = repository.database;
						DatabaseProvider databaseProvider2 = featureFlagsDatabase2.provider;
						if (databaseProvider2 != null) {
							databaseProvider2.delete("features_flags", "features_flags_id IN (SELECT features_flags_id \nFROM features_flags\nORDER BY features_flags_id DESC LIMIT ? OFFSET ?)", selectionArgs);
						}
						// Unit marks success, and a caught throwable becomes a failure result; the
						// reporter below receives either one.
						invoke = Unit.INSTANCE;
					} catch (Throwable th) {
						invoke = ResultHelper.createFailure(th);
					}
					ErrorReporter.logErrorDefaultTag(2, invoke, "Delete features flags from DataBase when reached limit failed", "IBG-Core");
				} else {
					InstabugLog.log("Feature flags mode is disabled from BE", 3, null);
				}
        return;
		}
	}
}
