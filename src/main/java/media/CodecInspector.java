package media;

import android.media.MediaCodecInfo;

/**
 * The device's media codecs as the player's codec selection reads them.
 */
public interface CodecInspector {
    boolean isSecurePlayback(String mimeType, String codecName, MediaCodecInfo.CodecCapabilities capabilities);

    boolean supportsCodec(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);
}
