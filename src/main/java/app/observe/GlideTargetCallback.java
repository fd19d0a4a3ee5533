package app.observe;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import androidx.camera.core.impl.V_2;

/**
 * An observable value kept in a live data (CameraX's LiveDataObservable shape): observers are
 * added and removed on the main thread (app.task.TaskRunnable kind 6 removes one).
 */
public final class GlideTargetCallback {
    public final Object liveData = new androidx.lifecycle.MutableLiveData();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void postValue(Object value) {
        ((androidx.lifecycle.MutableLiveData) liveData).postValue(value);
    }

    public void addObserver(Executor executor, androidx.camera.core.impl.b0_2 observer) {
        V_2 adapter = new V_2(executor, observer);
        mainHandler.post(() -> ((androidx.lifecycle.MutableLiveData) liveData).observeForever(adapter));
    }

    public void removeObserver(V_2 adapter) {
        adapter.a.set(false);
        mainHandler.post(new app.task.TaskRunnable(this, 6, adapter));
    }
}
