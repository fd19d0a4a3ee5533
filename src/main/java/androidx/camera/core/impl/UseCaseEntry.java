package androidx.camera.core.impl;

/** A use case's entry in camera.UseCaseManager: e = attached, f = active. */
public final class UseCaseEntry {
    public boolean e;
    public boolean f;
}
