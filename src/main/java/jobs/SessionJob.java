package jobs;

import java.io.File;

import recording.RecordingHandle;

/**
 * A job on a screen recording; kind 24 stops it and deletes its file.
 */
public final class SessionJob implements Runnable {
    public final RecordingHandle session;
    public final int kind;
    public final File target;

    public SessionJob(RecordingHandle session, int kind, File target) {
        this.session = session;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        session.finish();
        if (target != null) {
            target.delete();
        }
    }
}
