package app.codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/**
 * A media codec run in asynchronous mode: callbacks arrive on the callback's thread, input goes
 * through the buffer enqueuer. state: 0 created, 1 configured and started, 2 released.
 */
public final class AsyncCodecAdapter implements CodecAdapter {
    public MediaCodec codec;
    public AsyncCodecCallback callback;
    public Object bufferEnqueuer;
    public int state;

    /** Sets the callback, configures and starts the codec. */
    public static void initialize(AsyncCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        adapter.callback.initialize(adapter.codec);
        adapter.codec.configure(format, surface, crypto, flags);
        if (adapter.bufferEnqueuer instanceof AsyncBufferEnqueuer) {
            ((AsyncBufferEnqueuer) adapter.bufferEnqueuer).start();
        }
        adapter.codec.start();
        adapter.state = 1;
    }

    public void release() {
        if (state == 2) {
            return;
        }
        try {
            if (state == 1) {
                if (bufferEnqueuer instanceof AsyncBufferEnqueuer) {
                    ((AsyncBufferEnqueuer) bufferEnqueuer).shutdown();
                }
                callback.shutdown();
            }
        } finally {
            codec.release();
            state = 2;
        }
    }
}
