/*
 * Moves MediaCodec.queueInputBuffer calls onto a dedicated HandlerThread. start lazily starts the
 * thread and makes its Handler, queueInputBuffer posts each call there, and shutdown quits the
 * thread.
 */
package app.codec;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

/** Queues input buffers to the codec from its own thread. */
public final class AsyncBufferEnqueuer {
    public final MediaCodec codec;
    public final HandlerThread thread;
    public Handler handler;

    public AsyncBufferEnqueuer(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }

    public void start() {
        // The handler doubles as the started flag, so repeated calls start the thread only once.
        if (handler == null) {
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        start();
        handler.post(() -> codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags));
    }

    public void shutdown() {
        if (handler != null) {
            // quitSafely still runs queue calls already posted before the looper ends.
            thread.quitSafely();
            handler = null;
        }
    }
}
