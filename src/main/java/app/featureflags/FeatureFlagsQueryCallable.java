/*
 * Reads feature flag rows from the local table on a worker thread and returns them as FeatureFlag
 * objects to the repository that submits it. It checks the settings mode first. When the mode is
 * zero, it logs and returns null. Otherwise it returns a list, which is empty if there is no
 * database provider or the query fails.
 */
package app.featureflags;

import kotlin.jvm.internal.Intrinsics;

import app.config2.FeatureFlagsStore;
import storage.FeatureFlagsDatabase;
import app.components.SdkCore;
import kotlin.math.MathKt;
import model.FeatureFlag;
import app.data.SqlCursorResult;
import app.db.manager.DatabaseProvider;
import app.logging.InstabugLog;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FeatureFlagsQueryCallable implements Callable {
	public final FeatureFlagsRepository repository;
	public final float ratio;

	public FeatureFlagsQueryCallable(FeatureFlagsRepository repository, float ratio) {
		this.repository = repository;
		this.ratio = ratio;
	}

	@Override
	public final Object call() {
		FeatureFlagsRepository repository = this.repository;
		Intrinsics.checkNotNullParameter(repository, "this$0");
		FeatureFlagsStore settingsProvider = (FeatureFlagsStore) repository.settings;
		Object obj = null;
		if (settingsProvider.getMode2() != 0) {
			ArrayList featureFlagsParsed = new ArrayList();
			// The row cap is the store limit times this ratio, rounded half up: a limit of 200
			// with ratio 0.5 gives a LIMIT of 100, and a limit of 10 with ratio 0.25 gives 3.
			float f = this.ratio;
			FeatureFlagsStore featureFlagsStore = (FeatureFlagsStore) repository.settings;
			// Reads at most the store limit scaled by the given ratio.
			int limit = MathKt.roundToInt(((Number) featureFlagsStore.storeLimit.getValue(FeatureFlagsStore.properties[1], featureFlagsStore)).intValue() * f);
			SqlCursorResult sqlCursor = null;
			try {
				FeatureFlagsDatabase featureFlagsDatabase = repository.database;
				DatabaseProvider databaseProvider = featureFlagsDatabase.provider;
				if (databaseProvider != null) {
					sqlCursor = databaseProvider.query("features_flags", null, null, null, null, null, null, String.valueOf(limit));
					// obj records that a cursor was opened, and the finally block closes the
					// cursor only in that case.
					obj = sqlCursor;
				}
				if (obj != null) {
					Cursor cursor = sqlCursor.delegate;
					if (cursor.moveToFirst()) {
						do {
							String string = sqlCursor.getString(cursor.getColumnIndexOrThrow("features_flags_key"));
							String string2 = sqlCursor.getString(cursor.getColumnIndexOrThrow("features_flags_value"));
							// A null key throws here; the catch below logs it, and the rows read
							// before it are still returned.
							Intrinsics.checkNotNullExpressionValue(string, "featureFlagKey");
							featureFlagsParsed.add(new FeatureFlag(string, string2));
						} while (cursor.moveToNext());
					}
				}
			} catch (Exception exception) {
				InstabugLog.logError("Error while getting Features flags from DB:  " + exception.getMessage(), "IBG-Core", exception);
			} finally {
				if (obj != null) {
					sqlCursor.close();
				}
			}
			// obj is reused as the return value, so the caller gets the list rather than the
			// closed cursor.
			obj = featureFlagsParsed;
		} else {
			InstabugLog.log("Feature flags mode is disabled from BE", 3, null);
		}
		return obj;
	}
}
