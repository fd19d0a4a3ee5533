package androidx.camera.core.impl;

/**
 * A value or error posted to an observable's live data (what CameraX's LiveDataObservable
 * result holds; project class): a = the value, error = the failure (null on success).
 */
public final class ObservableResult {
    public final Object a;
    public final Throwable error;

    public ObservableResult(Object value, Throwable error) {
        this.a = value;
        this.error = error;
    }

    public boolean completedSuccessfully() {
        return error == null;
    }
}
