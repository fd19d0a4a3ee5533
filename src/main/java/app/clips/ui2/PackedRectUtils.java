package app.clips.ui2;

import util.FloatPairPacker;
import app.geometry.Offsets;

public abstract class PackedRectUtils {
    /**
     * Shrinks both packed dimensions by inset, clamped at zero: for example (10, 3) with inset 5
     * gives (5, 0).
     */
    public static final long insetPacked(long packed, float inset) {
        long result = FloatPairPacker.pack(Math.max(0.0f, Offsets.getX(packed) - inset), Math.max(0.0f, Offsets.getY(packed) - inset));
        return result;
    }
}
