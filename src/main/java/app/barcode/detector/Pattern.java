package app.barcode.detector;

/**
 * A QR code alignment pattern: its centre and the module size estimated from it.
 */
public final class Pattern extends PatternPoint {
    public final float estimatedModuleSize;

    public Pattern(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.estimatedModuleSize = estimatedModuleSize;
    }

    /** Whether a centre at (i, j) with this module size is close enough to be the same pattern. */
    public boolean aboutEquals(float moduleSize, float i, float j) {
        if (Math.abs(i - y) <= moduleSize && Math.abs(j - x) <= moduleSize) {
            float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize;
        }
        return false;
    }

    /** The average of this centre and module size with a new sighting's. */
    public Pattern combineEstimate(float i, float j, float newModuleSize) {
        float combinedX = (x + j) / 2.0f;
        float combinedY = (y + i) / 2.0f;
        float combinedModuleSize = (estimatedModuleSize + newModuleSize) / 2.0f;
        return new Pattern(combinedX, combinedY, combinedModuleSize);
    }
}
