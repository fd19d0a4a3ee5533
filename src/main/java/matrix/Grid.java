package matrix;

/** A 2-D grid of bits (x = column, y = row), as the barcode decoders use. */
public final class Grid {
    public final int width;
    public final int height;
    private final boolean[] bits;

    public Grid(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return bits[y * width + x];
    }

    public void set(int x, int y) {
        bits[y * width + x] = true;
    }
}
