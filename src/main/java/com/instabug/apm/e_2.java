package com.instabug.apm;

import java.io.File;

import app.sessions3.SessionFileManager;
import kotlin.io.FilesKt;

/**
 * A task run on the SDK's ordered executors, chosen by kind (what owner and arg hold depends on
 * it). Kind 18: owner is a SessionFileManager, arg a session id or null; deletes that session's
 * directory under the manager's directory, or the whole directory when arg is null. Other kinds
 * are added by their callers.
 */
public final class e_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public e_2(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18: {
                File dir = ((SessionFileManager) owner).getSessionDirectory();
                if (dir != null) {
                    if (arg == null) {
                        FilesKt.deleteRecursively(dir);
                    } else {
                        FilesKt.deleteRecursively(new File(dir, (String) arg));
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
