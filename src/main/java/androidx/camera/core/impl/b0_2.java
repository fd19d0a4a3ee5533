package androidx.camera.core.impl;

/**
 * An observer of an observable camera value (CameraX's Observable.Observer under its shrunk
 * name): m gets each new value.
 */
public interface b0_2 {
    void m(Object value);

    default void onError(Throwable error) {
    }
}
