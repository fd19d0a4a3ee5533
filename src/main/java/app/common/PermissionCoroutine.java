package app.common;

/**
 * As used by its users (androidx.camera.core.impl.u_2.f, app.bridge.MultiplexHandler): the
 * capture session a camera control is told about. The callers only hand it on, so it has no
 * members yet.
 */
public class PermissionCoroutine {
}
