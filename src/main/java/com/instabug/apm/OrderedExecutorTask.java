package com.instabug.apm;

import java.io.File;

import app.sessions3.SessionFileManager;
import kotlin.io.FilesKt;

/**
 * A task run on the SDK's ordered executors, chosen by kind (what owner and arg hold depends on
 * it). Kind 18: owner is a SessionFileManager, arg a session id or null; the session whose files
 * come next (its logs and screenshots go under the manager's directory in a folder of that id):
 * a new session's leftover folder of the same id is deleted first; null ends the current one,
 * whose folder stays for its upload. Other kinds are added by their callers.
 */
public final class OrderedExecutorTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public OrderedExecutorTask(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18: {
                File dir = ((SessionFileManager) owner).getSessionDirectory();
                ((SessionFileManager) owner).currentSessionId = (String) arg;
                if (dir != null && arg != null) {
                    FilesKt.deleteRecursively(new File(dir, (String) arg));
                }
                return;
            }
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
