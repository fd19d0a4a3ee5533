/*
 * Opens a camera capture session and exposes the outcome as a future. p starts the open and keeps
 * the future's completer, and whichever of onConfigured, onConfigureFailed or c runs first takes
 * that completer and completes it. The completer is shared state guarded by this object's lock,
 * and every completion path clears it, so later callbacks for the same open find nothing to
 * complete.
 */
package v;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens capture sessions: f the state callback of the session being opened, d its
 * executor; p opens one on a camera device and completes when it is configured.
 */
public final class CaptureSessionOpener {
    public Object f;
    public final F.SequentialExecutor d;
    /**
     * Set only while an open is pending; a new call to p replaces it.
     */
    private CallbackToFutureAdapter.Completer pending;

    public CaptureSessionOpener(F.SequentialExecutor executor) {
        this.d = executor;
    }

    public ListenableFuture p(CameraDevice device, x.SessionConfigurationCompat configuration, List deferrableSurfaces) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            synchronized (this) {
                pending = completer;
            }
            // Each output's surface gets its own OutputConfiguration for the regular session.
            List<OutputConfiguration> outputs = new ArrayList<>();
            for (x.i_2 output : configuration.a.d()) {
                outputs.add(new OutputConfiguration((Surface) output.a.e()));
            }
            try {
                // By the SessionConfiguration constructor, configuration.a.f() supplies the
                // executor and configuration.a.c() supplies the state callback.
                device.createCaptureSession(new SessionConfiguration(SessionConfiguration.SESSION_REGULAR, outputs, configuration.a.f(), configuration.a.c()));
            } catch (CameraAccessException e) {
                // A camera access failure fails the future at once.
                completer.setException(e);
            }
            // The returned text only labels the future in its toString, for debugging.
            return "openCaptureSession[" + device.getId() + "]";
        });
    }

    void onConfigured(CameraCaptureSession session) {
        CallbackToFutureAdapter.Completer completer;
        synchronized (this) {
            completer = pending;
            pending = null;
        }
        // Completion runs outside the lock, so listeners of the future never run while the lock is
        // held.
        if (completer != null) {
            completer.set(null);
        }
    }

    void onConfigureFailed(CameraCaptureSession session) {
        CallbackToFutureAdapter.Completer completer;
        synchronized (this) {
            completer = pending;
            pending = null;
        }
        if (completer != null) {
            completer.setException(new IllegalStateException("Capture session configuration failed"));
        }
    }

    /** The session closed (app.login2.ScheduledTask kind 5): a pending open fails. */
    public void c(CaptureSessionOpener closed) {
        CallbackToFutureAdapter.Completer completer;
        synchronized (this) {
            completer = pending;
            pending = null;
        }
        if (completer != null) {
            completer.setException(new IllegalStateException("Capture session closed"));
        }
    }
}
