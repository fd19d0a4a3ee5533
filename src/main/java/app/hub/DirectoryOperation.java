package app.hub;

import java.io.File;

import app.files.FileAction;

/** Applies a file action to the directories a selector picks under a hub directory. */
public final class DirectoryOperation {
    public final FileAction action;
    public final int kind;
    public final FileSelector selector;

    public DirectoryOperation(FileAction action, int kind, FileSelector selector) {
        this.action = action;
        this.kind = kind;
        this.selector = selector;
    }

    public void apply(app.logstore.DataHubDirectory directory) {
        for (File file : selector.select(directory)) {
            action.apply(file);
        }
    }
}
