package recording;

import android.media.MediaRecorder;

import java.io.File;

/**
 * A screen recording in progress: the recorder and the file (target) it writes.
 */
public final class RecordingHandle {
    public final MediaRecorder recorder;
    public final File target;
    public boolean finished;

    public RecordingHandle(MediaRecorder recorder, File target) {
        this.recorder = recorder;
        this.target = target;
    }

    private java.util.concurrent.ExecutorService worker;

    /**
     * Runs a Runnable, or calls a Callable, on this recording's own thread, in order (the stop
     * request of app.tasks3.DispatchRunnable kind 23 goes here).
     */
    public synchronized void submit(Object work) {
        if (worker == null) {
            worker = java.util.concurrent.Executors.newSingleThreadExecutor();
        }
        if (work instanceof Runnable) {
            worker.execute((Runnable) work);
        } else if (work instanceof java.util.concurrent.Callable) {
            worker.submit((java.util.concurrent.Callable<?>) work);
        }
    }

    /** Stops the recording and keeps its file. */
    public synchronized void finish() {
        if (!finished) {
            finished = true;
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when nothing was recorded; the file is then unusable.
                target.delete();
            }
            release();
        }
    }

    public void release() {
        recorder.release();
        synchronized (this) {
            if (worker != null) {
                worker.shutdown();
                worker = null;
            }
        }
    }
}
