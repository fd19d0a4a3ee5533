package crypto;

import android.media.MediaCodec;

/**
 * Helpers of the codec's crypto info.
 */
public final class CryptoHelper {
    private CryptoHelper() {
    }

    /** A pattern with no encrypted and no clear blocks (0, 0): every block follows the mode. */
    public static MediaCodec.CryptoInfo.Pattern createPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
