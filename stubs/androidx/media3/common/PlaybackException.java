// Stand-in for AndroidX Media3's PlaybackException (androidx.media3:media3-common), which Maven
// Central does not serve here: a playback failure with an error code.
package androidx.media3.common;

public class PlaybackException extends Exception {
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
