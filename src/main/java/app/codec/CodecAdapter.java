package app.codec;

/**
 * A started media codec as its users drive it (shrunk Media3 MediaCodecAdapter): the
 * asynchronous adapter (AsyncCodecAdapter) and the synchronous one (adapter.APMInputData).
 */
public interface CodecAdapter {
    void release();
}
