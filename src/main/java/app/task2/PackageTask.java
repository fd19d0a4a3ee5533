package app.task2;

import android.content.pm.PackageManager;

/**
 * Similar to {@link Runnable} but allows package manager exceptions.
 */
public interface PackageTask {
    /**
     * May throw NameNotFoundException, which TaskRunner's kind 0 catches and prints.
     */
    void run() throws PackageManager.NameNotFoundException;
}
