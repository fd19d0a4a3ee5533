/*
 * Shows a camera preview on a SurfaceView that this layout creates and holds. The preview needs
 * two things: camera data from setupCameraPreview and a valid surface from the holder callbacks.
 * Whichever of the two arrives second starts the preview. A destroyed surface stops it, and start
 * failures are only logged.
 */
package app.scanner;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/** The barcode scanner's preview: shows the camera handed to it (null = no camera). */
public class ScannerViewBase extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surface;
    public CameraPreviewData preview;

    public ScannerViewBase(Context context) {
        super(context);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface);
    }

    public void setupCameraPreview(CameraPreviewData data) {
        this.preview = data;
        // Starts the preview at once only when the surface already exists; otherwise
        // surfaceCreated starts it later. Passing null only clears the field.
        if (data != null && surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) {
            startPreview(surface.getHolder());
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            preview.camera.setPreviewDisplay(holder);
            preview.camera.startPreview();
        } catch (java.io.IOException | RuntimeException e) {
            android.util.Log.e("ScannerViewBase", "Cannot start the camera preview", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (preview != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview, because the surface it drew on is gone; a later surfaceCreated starts
        // it again with the same camera data.
        if (preview != null) {
            preview.camera.stopPreview();
        }
    }
}
