package androidx.camera.core.impl;

/**
 * A camera stream value under its shrunk name (app.camera2.CameraStreamPair holds two); its
 * users only hold it, so it has no members.
 */
public class C0_2 {
}
