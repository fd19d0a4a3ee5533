/*
 * Occurrences are deleted before non-fatals. Each table is skipped when its database handle is
 * null, and a failed delete is only logged, so the other table is still cleared. The state key is
 * removed first, outside any try, so if that throws neither table is touched.
 */
package diagnostics4;

import app.camera2.KeySetView2;
import app.util.ErrorLogger;

import ef.StorageUtils;

import app.store2.DbManager;

public final class NonFatalsClearer {
	public final DbManager dbManager;
	public final KeySetView2 config;

	public NonFatalsClearer(DbManager dbManager, KeySetView2 config) {
		this.dbManager = dbManager;
		this.config = config;
	}

	/** Removes the stored non-fatal state and deletes all occurrence and non-fatal rows. */
	public final void clearNonFatals() {
		StorageUtils.remove("non_fatal_state");

		var db = dbManager.occurrence.database;
		if (db != null) {
			try {
				db.delete("non_fatal_occurrence", null, null);
			} catch (Exception e) {
				ErrorLogger.logErrorWithCause("IBG-Core", "Something went wrong while clearing occurrences", e);
			}
		}

		db = dbManager.nonFatal.database;
		if (db != null) {
			try {
				db.delete("non_fatal", null, null);
			} catch (Exception e) {
				ErrorLogger.logErrorWithCause("IBG-Core", "Something went wrong while deleting non-fatals", e);
			}
		}
	}
}
