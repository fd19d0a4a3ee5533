package app.storage;

import android.content.SharedPreferences;

/** A preferences editor whose writes can be committed off the main thread (tasks.DispatchRunnable kind 28). */
public final class EditorWrapper {
    public final SharedPreferences.Editor editor;

    public EditorWrapper(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public void commitAsync(java.util.concurrent.Executor executor) {
        executor.execute(new tasks.DispatchRunnable(28, this));
    }
}
