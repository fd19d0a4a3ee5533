/*
 * Runs one of two actions on a single cached session file, chosen by i: 0 deletes the file, and
 * any other value reads it as JSON and returns the resulting object. Both branches first fill the
 * ExecutionHolder's shared cacheDir from its directoryProvider when it is still null. They then
 * pass it through FileOperations.nullIfExists and stop when that yields null. The file is located
 * by a SessionFileResolver built from the holder and fileId, which the file operation receives.
 */
package app.cache.files;

import kotlin.jvm.internal.Lambda;

import app.camera.CompositeHandler;
import app.functions.NullaryFunction;
import app.logstore.FileOperation;
import app.logstore.FileOperation2;
import app.util.FileOperations;

import kotlin.Unit;

import org.json.JSONObject;

/** Deletes or reads the cached JSON file of the given id, depending on {@code i}. */
public final class CacheJsonTask extends Lambda implements NullaryFunction {
    public final int i;
    public final ExecutionHolder holder;
    public final String fileId;

    public CacheJsonTask(ExecutionHolder holder, String fileId, int i) {
        // Arity 0 for the Kotlin Lambda base, matching invoke taking no arguments.
        super(0);
        this.i = i;
        this.holder = holder;
        this.fileId = fileId;
    }

    @Override
    public final Object invoke() {
        int i = this.i;
        ExecutionHolder holder = this.holder;
        switch (i) {
            case 0: {
                // SessionCacheDirectory2.of maps a null folder to null, so while
                // createEarlyCrashesTask returns null the field stays null and every call tries
                // again.
                if (holder.cacheDir == null) {
                    holder.cacheDir = SessionCacheDirectory2.of(holder.directoryProvider.createEarlyCrashesTask());
                }
                SessionCacheDirectory2 directory = holder.cacheDir;
                if (directory != null) {
                    directory = (SessionCacheDirectory2) FileOperations.nullIfExists(directory);
                    if (directory != null) {
                        SessionFileResolver cache = new SessionFileResolver(holder, this.fileId);
                        FileOperation resolver = new FileOperation(3, cache);
                        resolver.deleteFile(directory);
                    }
                }
                // Unit is returned whether or not a directory was found and a delete attempted.
                return Unit.INSTANCE;
            }
            default: {
                if (holder.cacheDir == null) {
                    holder.cacheDir = SessionCacheDirectory2.of(holder.directoryProvider.createEarlyCrashesTask());
                }
                SessionCacheDirectory2 directory = holder.cacheDir;
                if (directory == null
                        || (directory = (SessionCacheDirectory2)
                        FileOperations.nullIfExists(directory)) == null) {
                    return null;
                }
                SessionFileResolver cache = new SessionFileResolver(
                        holder,
                        this.fileId);
                FileOperation2 resolver = new FileOperation2(
                        cache,
                        2,
                        new CompositeHandler(13, false));
                return (JSONObject) resolver.readJsonLines(directory);
            }
        }
    }
}
