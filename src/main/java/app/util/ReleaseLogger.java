/*
 * Wipes locally stored data: clears in-memory storage, deletes the storage directory and files,
 * removes the non_fatal_state entry, then closes and deletes the managed database and clears two
 * other database-backed stores. enumEntries wraps an enum constant array in EnumEntries.
 */
package app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.apm.ApmDatabase;
import app.db.manager.DatabaseProvider;
import app.db.manager.DatabaseHelper;
import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.enums.EnumEntries;
import instabug.util.FileUtils;
import kotlin.jvm.internal.Intrinsics;
import storage.StorageUtils;
import app.wrapper.AppContextProvider;

import java.io.File;

public abstract class ReleaseLogger {
    public static void clearAppData() {
        StorageUtils.clearMemory();
        Context context = AppContextProvider.getContext();
        // Without a context the directory and database steps are skipped, but clearFiles and
        // removeEntry still run.
        if (context != null) {
            File directory = StorageUtils.getStorageDirectory(context);
            if (directory.exists()) {
                // Contents go first because File.delete cannot remove a non-empty directory.
                FileUtils.deleteContents(directory);
                directory.delete();
            }
        }
        StorageUtils.clearFiles();
        StorageUtils.removeEntry("non_fatal_state");
        Context context2 = AppContextProvider.getContext();
        if (context2 != null) {
            // Helper close, database close and file deletion all happen while holding the
            // DatabaseManager instance's lock.
            synchronized (DatabaseManager.getInstance()) {
                DatabaseSession databaseSession = DatabaseManager.session;
                DatabaseHelper databaseHelper = (DatabaseHelper) databaseSession.helper;
                if (databaseHelper != null) {
                    databaseHelper.close();
                }
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) databaseSession.database;
                if (sQLiteDatabase != null) {
                    sQLiteDatabase.close();
                    databaseSession.database = null;
                }
                // The file is deleted only after both handles are closed, and only when a helper
                // exists, since the name comes from it.
                if (databaseHelper != null) context2.deleteDatabase(databaseHelper.getDatabaseName());
            }
            DatabaseProvider.getInstance().clear(context2);
            ApmDatabase.getInstance().clear(context2);
        }
    }

    public static final EnumEntries enumEntries(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        return new EnumEntries(entries);
    }
}
