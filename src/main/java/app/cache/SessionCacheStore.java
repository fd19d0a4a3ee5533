/*
 * Stores named byte entries as files in the directory a SessionCacheProvider gives. put and remove
 * are handed to the TaskQueue, while get reads the file at once on the caller's thread, so a get
 * sees a put only after the queue has run it. Each operation looks the directory up again and
 * returns null or does nothing while none is known.
 */
package app.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.tasks.TaskQueue;

/**
 * ServiceFactory kind 2: named entries stored as files in the session cache directory; writes go
 * through the task queue so they happen in order, off the caller's thread.
 */
public final class SessionCacheStore {
    public final SessionCacheProvider cacheDir;
    public final TaskQueue taskQueue;

    public SessionCacheStore(SessionCacheProvider cacheDir, TaskQueue taskQueue) {
        this.cacheDir = cacheDir;
        this.taskQueue = taskQueue;
    }

    /**
     * Returns null when the provider has no directory; callers treat that as no entry.
     */
    private File file(String name) {
        File dir = cacheDir.getCacheDirectory();
        return dir == null ? null : new File(dir, name);
    }

    public void put(String name, byte[] data) {
        taskQueue.enqueue(() -> {
            File file = file(name);
            if (file == null) {
                return;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException ignored) {
                // the entry stays absent; readers treat that as no cached value
            }
        });
    }

    public byte[] get(String name) {
        File file = file(name);
        // A missing file and a directory with that name both read as no entry.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return readFully(in);
        } catch (IOException e) {
            return null;
        }
    }

    public void remove(String name) {
        taskQueue.enqueue(() -> {
            File file = file(name);
            if (file != null) {
                file.delete();
            }
        });
    }

    private static byte[] readFully(java.io.InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // Copies the stream in 8192-byte chunks until read returns -1 at end of stream.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
