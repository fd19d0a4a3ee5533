/*
 * A Runnable with two unrelated jobs, selected by the kind that each constructor sets. Kind 0
 * records a finished custom trace. Under the tracer's lock it checks the caller's stack and
 * whether the trace feature and app context allow tracing, validates the time range, normalizes
 * the name, and stores the start and duration in the cache. Kind 1 forwards a capture-started
 * event to the camera callback held by a CameraCallbackHolder.
 */
package app.diagnostics4;

import app.chat.sync.ActivityTracker;

import app.wrapper.AppContextProvider;

import kotlin.jvm.internal.Intrinsics;

import app.util.ErrorLogger;

import app.clips.ui2.TraceConfigStore;

import diagnostics3.InstabugErrorLogger;

import camera.CameraCallbackHolder;

import kotlin.text.StringsKt;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class TraceRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;
    /**
     * For kind 1 this field and endTime carry the timestamp and frame number that onCaptureStarted
     * receives, not a time range.
     */
    public final long startTime;
    public final long endTime;

    public TraceRunnable(DiagnosticsTracer diagnosticsTracer, StackTraceElement[] stackTrace, long start, long end, String name) {
        this.kind = 0;
        this.owner = diagnosticsTracer;
        this.payload = stackTrace;
        this.startTime = start;
        this.endTime = end;
        this.extra = name;
    }

    public TraceRunnable(CameraCallbackHolder cameraCallbackHolder, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long start, long end) {
        this.kind = 1;
        this.owner = cameraCallbackHolder;
        this.payload = cameraCaptureSession;
        this.extra = captureRequest;
        this.startTime = start;
        this.endTime = end;
    }

    @Override
    public final void run() {
        boolean canTrace;
        switch (this.kind) {
            case 0:
                DiagnosticsTracer tracer = (DiagnosticsTracer) this.owner;
                StackTraceElement[] callerStackTrace = (StackTraceElement[]) this.payload;
                long start = this.startTime;
                long end = this.endTime;
                String name = (String) this.extra;
                synchronized (tracer.lock) {
                    boolean calledFromSdk = InstabugErrorLogger.hasInstabugElementFiltered(callerStackTrace);
                    // If the stack check fails, a warning is logged and tracing is refused
                    // whatever the feature state.
                    if (false == calledFromSdk) {
                        ErrorLogger.warn("IBG-Core", "Please refrain from using IBGDiagnostics.startTrace as it's a private api");
                        canTrace = false;
                    } else {
                        // This only logs; canTrace is decided by the separate check below.
                        if (false == TraceConfigStore.getTraceConfig().enabled) {
                            ErrorLogger.debug("IBG-Core", "Can't start custom trace, feature is disabled");
                        }
                        if (TraceConfigStore.getTraceConfig().enabled && AppContextProvider.isReady() && AppContextProvider.isSupported()) {
                            canTrace = true;
                        } else {
                            canTrace = false;
                        }
                    }
                    // Both bounds must be nonzero and end must be strictly after start. For
                    // example, start 1000 with end 1000 is rejected.
                    Object activeTracer = (canTrace && start != 0 && end != 0 && end > start) ? tracer : null;
                    if (activeTracer != null) {
                        String traceName = name;
                        // An empty name is dropped here, and a whitespace-only name becomes null
                        // after trimming, so neither one is stored.
                        if (name.length() == 0) {
                            traceName = null;
                        }
                        if (traceName != null) {
                            CharSequence trimmed = StringsKt.trim(traceName);
                            String trimmedName = trimmed.toString();
                            traceName = trimmedName.length() == 0 ? null : trimmedName;
                            // Trace names are capped at 150 characters
                            if (trimmedName.length() > 150) {
                                // For example, a 200-character trimmed name keeps characters 0 to
                                // 149.
                                traceName = traceName.substring(0, 150);
                                Intrinsics.checkNotNullExpressionValue(traceName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            }
                        }
                        if (traceName != null) {
                            boolean isInactive = true;
                            // A positive depth gives false; a depth of zero or below leaves it
                            // true.
                            if (ActivityTracker.state.depth > 0) {
                                isInactive = false;
                            }
                            // The duration is stored, not the end time. For example, start 1000
                            // with end 1750 stores 750.
                            tracer.cacheManager.addTrace(traceName, start, end - start, isInactive);
                        }
                    }
                }
                return;
            default:
                CameraCallbackHolder cameraCallbackHolder = (CameraCallbackHolder) this.owner;
                ((CameraCaptureSession.CaptureCallback) cameraCallbackHolder.callback).onCaptureStarted((CameraCaptureSession) this.payload, (CaptureRequest) this.extra, this.startTime, this.endTime);
                return;
        }
    }
}
