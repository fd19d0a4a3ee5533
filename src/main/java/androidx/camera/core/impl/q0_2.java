package androidx.camera.core.impl;

/** Why a capture session reported an error (shrunk name; project enum). */
public enum q0_2 {
    SESSION_ERROR_SURFACE_NEEDS_RESET,
    SESSION_ERROR_UNKNOWN
}
