package androidx.camera.core.impl;

/** A use case's entry in camera.UseCaseManager (shrunk name; project class): e = attached, f = active. */
public final class A0_2 {
    public boolean e;
    public boolean f;
}
