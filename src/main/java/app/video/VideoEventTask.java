/*
 * Passes one rendered frame's info to the object held in the dispatcher's c field, and does
 * nothing when that object is not a VideoFrameListener.
 */
package app.video;

import com.google.android.gms.internal.measurement.T1_2;

/** Hands a video event to the dispatcher's listener; kind 2: a frame was rendered. */
public final class VideoEventTask implements Runnable {
    public final T1_2 dispatcher;
    public final VideoFrameInfo frameInfo;
    public final int kind;

    public VideoEventTask(T1_2 dispatcher, VideoFrameInfo frameInfo, int kind) {
        this.dispatcher = dispatcher;
        this.frameInfo = frameInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The field is read when the task runs, not when it is built, so whichever listener is set
        // at that moment receives the frame.
        Object listener = dispatcher.c;
        // A null or any other object fails this check, so the task does nothing.
        if (listener instanceof VideoFrameListener) {
            ((VideoFrameListener) listener).onFrameRendered(frameInfo);
        }
    }
}
