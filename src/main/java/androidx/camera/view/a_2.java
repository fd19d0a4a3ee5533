package androidx.camera.view;

import androidx.camera.core.impl.CameraInternal;

/**
 * A preview's stream-state observer (shrunk name of camera-view's PreviewStreamStateObserver), as
 * a thin forwarder to the real one: that class is package-private in camera-view, hence this
 * package. As a camera-state observer (b0_2), each new camera state goes to the real observer,
 * which moves the preview's stream state.
 */
public final class a_2 implements androidx.camera.core.impl.b0_2 {
    public final PreviewStreamStateObserver observer;

    public a_2(Object previewStreamStateObserver) {
        this.observer = (PreviewStreamStateObserver) previewStreamStateObserver;
    }

    @Override
    public void m(Object value) {
        observer.onNewData((CameraInternal.State) value);
    }

    @Override
    public void onError(Throwable error) {
        observer.onError(error);
    }
}
