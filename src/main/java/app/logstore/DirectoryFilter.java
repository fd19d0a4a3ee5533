/*
 * File filter with three modes, each rejecting the entry named after a field of its target. The
 * mode decides which type the target is cast to, so a target of the wrong type fails with
 * ClassCastException on the first accept.
 */
package app.logstore;

import java.io.File;
import java.io.FileFilter;

import app.sessions3.SessionFileManager;
import kotlin.jvm.internal.Intrinsics;
import session.monitoring.OldSpansDirectory;

public final class DirectoryFilter implements FileFilter {
    public final int mode;
    public final Object target;

    public DirectoryFilter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.mode) {
            case 0:
                {
                    DataHubDirectory hub = (DataHubDirectory) this.target;
                    return file.isDirectory() && !Intrinsics.areEqual(file.getName(), hub.hubName);
                }
            case 1:
                {
                    // Unlike the other modes, this one accepts plain files as well as directories,
                    // rejecting only the entry named after the current session id.
                    SessionFileManager session = (SessionFileManager) this.target;
                    return !Intrinsics.areEqual(file.getName(), session.currentSessionId);
                }
            default:
                {
                    OldSpansDirectory spansDirectory = (OldSpansDirectory) this.target;
                    return file.isDirectory() && !Intrinsics.areEqual(file.getName(), spansDirectory.directoryPath);
                }
        }
    }
}
