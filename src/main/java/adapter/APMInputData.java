package adapter;

import android.media.MediaCodec;

import app.codec.CodecAdapter;

/**
 * As used by its caller (anr.TraceFeatureFactory.createAdapter): a configured and started
 * media codec driven synchronously (buffers are dequeued by the caller on its own thread).
 */
public final class APMInputData implements CodecAdapter {
    public final MediaCodec codec;

    public APMInputData(MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public void release() {
        codec.release();
    }
}
