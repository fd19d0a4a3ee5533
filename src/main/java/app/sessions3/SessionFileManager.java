/*
 * Owns the SR-dir-exec queue for replay file work: submitOperation wraps an Operation in
 * SessionFileTask type 0, so it runs against the session-replay folder inside the internal
 * directory, and the returned future yields its result, or null when no application context
 * exists.
 */
package app.sessions3;

import android.content.Context;
import app.concurrent2.OrderedExecutorService;
import app.files.Operation;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.util.concurrent.FutureTask;
import registry.AppContextProvider;
import app.services2.InstabugDirectoryGetter;
import app.files.InstabugDirectories;

public final class SessionFileManager {
    /**
     * Read by SessionFileTask's non-zero type to locate the current session's files; this class
     * never assigns it.
     */
    public String currentSessionId;
    public final OrderedExecutorService executor;

    public SessionFileManager(OrderedExecutorService orderedExecutorService) {
        int i = AppContextProvider.ARITY;
        int i2 = InstabugDirectoryGetter.ARITY;
        this.executor = orderedExecutorService;
    }

    public final FutureTask submitOperation(Operation operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        SessionFileTask sessionFileTask = new SessionFileTask(this, operation, 0);
        return this.executor.submitOrdered("SR-dir-exec", sessionFileTask);
    }

    public final File getSessionDirectory() {
        int i = AppContextProvider.ARITY;
        Context context = app.wrapper.AppContextProvider.getApplicationContext();
        File file;
        // Without an application context there is no directory, so queued operations are not run
        // and yield null.
        if (context != null) {
            int i2 = InstabugDirectoryGetter.ARITY;
            File instabugDirectory = InstabugDirectories.getInstabugInternalDirectory(context);
            file = new File(instabugDirectory, "session-replay");
        } else {
            file = null;
        }
        return file;
    }

    public final void deleteSessionDirectory(String str) {
        // Unlike submitOperation, no future is returned, so callers cannot wait for this task.
        this.executor.executeOrdered(new com.instabug.apm.OrderedExecutorTask(this, 18, str), "SR-dir-exec");
    }

    /** Same as submitOperation: the future yields the operation's result on SR-dir-exec. */
    public final FutureTask submit(Operation operation) {
        return submitOperation(operation);
    }
}
