/*
 * Holds the fixed table of Data Matrix ECC 200 symbol sizes, each with its number and the size of
 * one data region. The private constructor means instances come only from VERSIONS, so callers
 * pick a size by looking it up there.
 */
package versions;

/** A Data Matrix symbol size (ECC 200): symbol rows/columns and data region rows/columns. */
public final class Version {
    /**
     * Numbers 1 to 24 are square symbols and 25 to 30 rectangular ones; from 32 by 32 up a symbol
     * splits into several regions, e.g. version 10 is 32 = 2 × (14 + 2) rows, counting each
     * region's two border modules.
     */
    public static final Version[] VERSIONS = {
        new Version(1, 10, 10, 8, 8), new Version(2, 12, 12, 10, 10), new Version(3, 14, 14, 12, 12),
        new Version(4, 16, 16, 14, 14), new Version(5, 18, 18, 16, 16), new Version(6, 20, 20, 18, 18),
        new Version(7, 22, 22, 20, 20), new Version(8, 24, 24, 22, 22), new Version(9, 26, 26, 24, 24),
        new Version(10, 32, 32, 14, 14), new Version(11, 36, 36, 16, 16), new Version(12, 40, 40, 18, 18),
        new Version(13, 44, 44, 20, 20), new Version(14, 48, 48, 22, 22), new Version(15, 52, 52, 24, 24),
        new Version(16, 64, 64, 14, 14), new Version(17, 72, 72, 16, 16), new Version(18, 80, 80, 18, 18),
        new Version(19, 88, 88, 20, 20), new Version(20, 96, 96, 22, 22), new Version(21, 104, 104, 24, 24),
        new Version(22, 120, 120, 18, 18), new Version(23, 132, 132, 20, 20), new Version(24, 144, 144, 22, 22),
        new Version(25, 8, 18, 6, 16), new Version(26, 8, 32, 6, 14), new Version(27, 12, 26, 10, 24),
        new Version(28, 12, 36, 10, 16), new Version(29, 16, 36, 14, 16), new Version(30, 16, 48, 14, 22)
    };

    public final int number;
    public final int symbolRows;
    public final int symbolColumns;
    /**
     * Region sizes exclude their border, so symbolRows / (regionRows + 2) gives the regions per
     * column, e.g. 144 / (22 + 2) = 6.
     */
    public final int regionRows;
    public final int regionColumns;

    private Version(int number, int symbolRows, int symbolColumns, int regionRows, int regionColumns) {
        this.number = number;
        this.symbolRows = symbolRows;
        this.symbolColumns = symbolColumns;
        this.regionRows = regionRows;
        this.regionColumns = regionColumns;
    }
}
