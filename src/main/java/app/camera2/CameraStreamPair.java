/*
 * Mutable holder for two C0_2 values, both null until they are assigned.
 */
package app.camera2;

import androidx.camera.core.impl.C0_2;

public final class CameraStreamPair {

    public C0_2 first;

    public C0_2 second;
}
