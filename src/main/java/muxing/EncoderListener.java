package muxing;

import android.media.MediaFormat;

/** Told about a media encoder's output format and failures. */
public interface EncoderListener {
    void onFormatChanged(MediaFormat format);

    void onError(Exception error);
}
