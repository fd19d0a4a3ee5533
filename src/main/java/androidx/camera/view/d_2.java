package androidx.camera.view;

import android.util.Size;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;

/**
 * A PreviewView's surface provider callbacks (shrunk name of camera-view's PreviewView$1), as
 * thin forwarders to the real PreviewView: its transformation, rotation flag, stream-state
 * observer and redraw are package-private in camera-view, so this class sits in that package and
 * calls them (no copy of their logic).
 */
public final class d_2 {
    public final PreviewView a;

    public d_2(PreviewView previewView) {
        this.a = previewView;
    }

    /** A surface request's transformation info changed: it is applied and the preview redrawn. */
    public void onTransformationInfo(SurfaceRequest.TransformationInfo info, Size resolution, boolean isFrontCamera) {
        a.mPreviewTransform.setTransformationInfo(info, resolution, isFrontCamera);
        // Without a target rotation, or with a SurfaceView, the display rotation is used.
        a.mUseDisplayRotation = info.getTargetRotation() == -1 || a.mImplementation instanceof SurfaceViewImplementation;
        a.updateDisplayRotationIfNeeded();
        a.redrawPreview();
    }

    /**
     * The request's surface is no longer used: the stream-state observer (a camera-view
     * PreviewStreamStateObserver) goes IDLE if it is still the active one, is cleared and stops
     * observing the camera's state.
     */
    public void onSurfaceNotInUse(Object streamStateObserver, CameraInternal camera) {
        PreviewStreamStateObserver observer = (PreviewStreamStateObserver) streamStateObserver;
        if (a.mActiveStreamStateObserver.compareAndSet(observer, null)) {
            observer.updatePreviewStreamState(PreviewView.StreamState.IDLE);
        }
        observer.clear();
        camera.getCameraState().removeObserver(observer);
    }
}
