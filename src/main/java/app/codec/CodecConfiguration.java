/*
 * Holds what a CodecAdapterFactory gets to create and configure a codec: the chosen codec's name,
 * the track format in two forms, and the surface and crypto passed on to configure.
 */
package app.codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import app.media.MediaFormatInfo;

/** What a media codec is created and configured with. */
public final class CodecConfiguration {
    /** The chosen codec. */
    public static final class CodecInfo {
        public final String name;

        public CodecInfo(String name) {
            this.name = name;
        }
    }

    public final CodecInfo codecInfo;
    public final MediaFormatInfo format;
    /**
     * This is the platform MediaFormat handed to MediaCodec.configure, alongside the app's own
     * format description above.
     */
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto crypto;

    /**
     * Each field is stored as given, with no check or copy.
     */
    public CodecConfiguration(CodecInfo codecInfo, MediaFormatInfo format, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto) {
        this.codecInfo = codecInfo;
        this.format = format;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.crypto = crypto;
    }
}
