package app.mediacommon;

import android.os.Build;

/** Device facts of the media code. */
public final class MediaUtil {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private MediaUtil() {
    }
}
