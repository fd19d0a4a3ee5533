package app.clips.ui2;

import app.clips.common.SizePacking;
import app.geometry.PackedPair;

public abstract class PackedRectUtils {
    /**
     * Shrinks both packed dimensions by inset, clamped at zero: for example (10, 3) with inset 5
     * gives (5, 0).
     */
    public static final long insetPacked(long packed, float inset) {
        long result = SizePacking.pack(Math.max(0.0f, PackedPair.x(packed) - inset), Math.max(0.0f, PackedPair.y(packed) - inset));
        return result;
    }
}
