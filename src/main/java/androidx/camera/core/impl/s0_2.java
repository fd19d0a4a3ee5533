package androidx.camera.core.impl;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A session configuration (shrunk name): a its outputs, d the session state callbacks, g the
 * repeating capture configuration, h the input configuration (reprocessing; null for none).
 */
public final class s0_2 {
    public final ArrayList a;
    public final List d;
    public final E_2 g;
    public final InputConfiguration h;

    public s0_2(ArrayList outputs, List sessionCallbacks, E_2 repeatingConfig, InputConfiguration input) {
        this.a = outputs;
        this.d = sessionCallbacks;
        this.g = repeatingConfig;
        this.h = input;
    }
}
