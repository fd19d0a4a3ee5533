package impl;

import surface.CameraState;

/** A camera's session state, with the registry of its capture callbacks. */
public final class CameraSession {
    public final CameraState callbackRegistry = new CameraState();

    public CameraSession() {
    }
}
