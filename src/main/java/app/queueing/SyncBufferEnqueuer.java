package app.queueing;

import android.media.MediaCodec;

/** Queues input buffers to the codec directly on the calling thread. */
public final class SyncBufferEnqueuer {
    public final MediaCodec codec;

    public SyncBufferEnqueuer(MediaCodec codec) {
        this.codec = codec;
    }

    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }
}
