package location;

import android.os.Binder;
import android.os.Parcel;

import completion.LocationResultListener;

/** The result callback of a location update request: when the service answers, the task completes. */
public final class ResultCallback extends Binder {
    public final LocationResultListener listener;

    public ResultCallback(LocationResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        listener.setResult(Boolean.TRUE);
        return true;
    }
}
