package androidx.camera.core.impl;

/**
 * As used by its users (androidx.camera.core.impl.u_2.a, app.bridge.MultiplexHandler): the
 * CameraX session configuration builder a camera control adds its settings to, under its shrunk
 * name (CameraX is not on the class path). The callers only hand it on, so it has no members.
 */
public class n0_2 {
}
