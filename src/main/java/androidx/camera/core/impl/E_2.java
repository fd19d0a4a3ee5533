package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A capture configuration (shrunk name): a its surfaces, b its options, c the request template,
 * d the capture callbacks, e whether it repeats, f its tags; h the key of the implementation
 * options.
 */
public final class E_2 {
    public static final Object h = new c_2("camerax.core.captureConfig.implementationOptions", Object.class);
    public final Collection a;
    public final CameraOptions b;
    public final int c;
    public final List d;
    public final boolean e;
    public final y0_2 f;
    public final Object cameraCaptureResult;

    public E_2(ArrayList surfaces, CameraOptions options, int template, ArrayList callbacks, boolean repeating, y0_2 tags, Object cameraCaptureResult) {
        this.a = surfaces;
        this.b = options;
        this.c = template;
        this.d = callbacks;
        this.e = repeating;
        this.f = tags;
        this.cameraCaptureResult = cameraCaptureResult;
    }
}
