package app.refcount;

/** A shared resource counted by its users; the last release (runnables.MultiTaskRunnable kind 4) tells the listener. */
public final class RefCountedHolder {
    /** Told when nobody uses the resource any more. */
    public interface ReleaseListener {
        void onRelease();
    }

    public int refCount;
    public final ReleaseListener releaseListener;

    public RefCountedHolder(ReleaseListener releaseListener) {
        this.releaseListener = releaseListener;
    }

    public synchronized void acquire() {
        refCount++;
    }
}
