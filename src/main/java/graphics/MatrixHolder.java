package graphics;

/**
 * A 4x4 transform matrix as 16 floats, column-major.
 */
public final class MatrixHolder {
    public final float[] values;

    public MatrixHolder() {
        this(new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
    }

    public MatrixHolder(float[] values) {
        this.values = values;
    }
}
