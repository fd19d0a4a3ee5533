/*
 * Maps a cache directory to the session file named by fileId plus ".txt", e.g. id "42" gives
 * 42.txt. The argument is only null-checked. The path is built from the holder's shared cacheDir,
 * which is filled here, when still null, in the same way SessionCacheDirectory2.of does.
 */
package app.cache.files;

import kotlin.jvm.internal.Intrinsics;

import app.performance.SurveysDbHelper;
import files.FileFunction;
import app.util.FileOperations;

import java.io.File;

/** Resolves the file object backing the session file identified by the provided id. */
public final class SessionFileResolver implements FileFunction {
    public final ExecutionHolder holder;
    public final String fileId;

    public SessionFileResolver(ExecutionHolder holder, String fileId) {
        this.holder = holder;
        this.fileId = fileId;
    }

    @Override
    public final Object execute(Object obj) {
        SessionCacheDirectory2 sessionCacheDirectory2;
        SessionCacheDirectory2 sessionCacheDirectory22 = (SessionCacheDirectory2) obj;
        ExecutionHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        String str = this.fileId;
        Intrinsics.checkNotNullParameter(str, "$id");
        Intrinsics.checkNotNullParameter(sessionCacheDirectory22, "it");
        if (holder.cacheDir == null) {
            SurveysDbHelper surveysDbHelper = holder.directoryProvider;
            reports.ActionClickListener2 folder = surveysDbHelper.createEarlyCrashesTask();
            holder.cacheDir = folder == null ? null : new SessionCacheDirectory2(folder.parent.directory, folder.name);
        }
        SessionCacheDirectory2 directoryC = holder.cacheDir;
        // Returns null when the holder has no directory or FileOperations.nullIfExists yields
        // null, so operations using this resolver receive no file.
        if (directoryC != null && (sessionCacheDirectory2 = (SessionCacheDirectory2) FileOperations.nullIfExists(directoryC)) != null) {
            return new File(sessionCacheDirectory2, str.concat(".txt"));
        }
        return null;
    }
}
