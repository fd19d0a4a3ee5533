package androidx.camera.core.impl;

import android.graphics.Rect;

import app.common.PermissionCoroutine;

/**
 * The camera control a capture session forwards to, under its shrunk name (MultiplexHandler
 * delegates each call to the wrapped control).
 */
public interface u_2 {
    void a(SessionConfig.Builder callback);

    G_2 c();

    void f(PermissionCoroutine captureSession);

    void j();

    void k(G_2 captureRequestConfig);

    Rect l();

    void m(int rotation);
}
