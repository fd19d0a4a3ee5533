package instabug.util;

import android.net.Uri;

/** Told the Uri a saved file got (UriCallbackTask), or why there is none. */
public interface UriCallback {
    void onSuccess(Uri uri);

    void onError(Throwable error);
}
