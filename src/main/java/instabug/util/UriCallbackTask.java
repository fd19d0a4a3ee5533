/*
 * Reports a Uri to a UriCallback when run; the constructor's argument order picks the behaviour,
 * with (flag, listener, uri) giving mode 1 and (flag, uri, listener) giving mode 0, and run
 * dispatches on that mode.
 */
package instabug.util;

import android.net.Uri;

public final class UriCallbackTask implements Runnable {
    // 0: a missing uri is reported as an error, otherwise it is delivered only when requested
    public final int mode;

    public final UriCallback listener;
    public final boolean shouldDeliver;

    public final Uri uri;

    public UriCallbackTask(boolean shouldDeliver, UriCallback listener, Uri uri) {
        this.mode = 1;
        this.shouldDeliver = shouldDeliver;
        this.listener = listener;
        this.uri = uri;
    }

    /**
     * Calls onError whenever delivery is not requested or the uri is null, so the listener always
     * hears back; the listener must be non-null.
     */
    private void deliverOrFail() {
        if (this.shouldDeliver) {
            Uri uri = this.uri;
            if (uri != null) {
                this.listener.onSuccess(uri);
                return;
            }
        }
        this.listener.onError(new Throwable("Uri equal null"));
    }

    /**
     * Stays silent when delivery is not requested or the listener is null; a null uri is passed on
     * as is.
     */
    private void deliverIfRequested() {
        if (this.shouldDeliver) {
            UriCallback listener = this.listener;
            if (listener != null) {
                listener.onSuccess(this.uri);
            }
        }
    }

    public UriCallbackTask(boolean shouldDeliver, Uri uri, UriCallback listener) {
        this.mode = 0;
        this.shouldDeliver = shouldDeliver;
        this.uri = uri;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                deliverOrFail();
                return;
            default:
                deliverIfRequested();
                return;
        }
    }
}
