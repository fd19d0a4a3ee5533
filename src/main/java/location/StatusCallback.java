package location;

import android.os.Binder;
import android.os.Parcel;

import completion.LocationResultListener;

/** The status callback of a location call: when the service answers, the task gets result. */
public final class StatusCallback extends Binder {
    public final Object result;
    public final LocationResultListener listener;

    public StatusCallback(Object result, LocationResultListener listener) {
        this.result = result;
        this.listener = listener;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        listener.setResult(result);
        return true;
    }
}
