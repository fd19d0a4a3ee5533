package androidx.camera.core.impl;

/**
 * A camera use case configuration under its shrunk name (a readable CameraX config).
 */
public interface m_2 extends ReadableConfig {
}
