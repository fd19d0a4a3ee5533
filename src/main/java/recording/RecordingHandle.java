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
    }
}
