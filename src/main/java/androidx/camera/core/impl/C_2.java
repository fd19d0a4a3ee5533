package androidx.camera.core.impl;

/**
 * A failed request's error (shrunk name; not a CameraX class) that app.telemetry.RequestError
 * counts as errorType 2, as it does a server's error.
 */
public class C_2 extends Exception {
}
