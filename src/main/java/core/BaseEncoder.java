package core;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;

/**
 * A media encoder of one MIME type: prepare makes the codec, configures it with the subclass's
 * format for encoding, lets the subclass see it (onCodecCreated, before it starts) and starts it.
 */
public abstract class BaseEncoder {
    public final String mimeType;
    public MediaCodec codec;

    public BaseEncoder(String mimeType) {
        this.mimeType = mimeType;
    }

    public abstract MediaFormat createMediaFormat();

    public void onCodecCreated(MediaCodec codec) {
    }

    public void prepare() throws IOException {
        MediaCodec codec = MediaCodec.createEncoderByType(mimeType);
        codec.configure(createMediaFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        onCodecCreated(codec);
        codec.start();
        this.codec = codec;
    }
}
