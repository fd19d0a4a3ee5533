/*
 * Collects a MediaCodec's asynchronous callbacks. initialize starts the thread and registers this
 * object with a Handler on its looper, so buffer indices, format changes and errors arrive there.
 * The callbacks are synchronized, so readers on other threads must hold this object's lock to see
 * consistent deques and fields.
 */
package app.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;

/**
 * Receives the codec's callbacks on its own thread and keeps the available input/output buffer
 * indices (and the last output format / error) for the adapter.
 */
public final class AsyncCodecCallback extends MediaCodec.Callback {
    public final HandlerThread thread;
    /**
     * Indices are kept in arrival order; this class only appends to them.
     */
    public final ArrayDeque<Integer> inputBuffers = new ArrayDeque<>();
    public final ArrayDeque<Integer> outputBuffers = new ArrayDeque<>();
    public MediaFormat outputFormat;
    public MediaCodec.CodecException error;

    public AsyncCodecCallback(HandlerThread thread) {
        this.thread = thread;
    }

    /**
     * This must run before the codec is configured, as AsyncCodecAdapter.initialize does, because
     * MediaCodec enters asynchronous mode only when the callback is set before configure.
     */
    public void initialize(MediaCodec codec) {
        thread.start();
        codec.setCallback(this, new Handler(thread.getLooper()));
    }

    @Override
    public synchronized void onInputBufferAvailable(MediaCodec codec, int index) {
        inputBuffers.add(index);
    }

    @Override
    public synchronized void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        outputBuffers.add(index);
    }

    @Override
    public synchronized void onError(MediaCodec codec, MediaCodec.CodecException e) {
        // Only the latest error is kept; an earlier one is overwritten.
        error = e;
    }

    @Override
    public synchronized void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        outputFormat = format;
    }

    public void shutdown() {
        thread.quitSafely();
    }
}
