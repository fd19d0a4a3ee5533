/*
 * Describes each Data Matrix symbol size and holds the fixed table of all thirty. A static block
 * builds twenty-four square sizes from 10 to 144 and six rectangular ones. Each gets its module
 * dimensions, data region dimensions and error correction block layout. The constructor derives
 * each symbol's codeword total from that layout, so the table needs nothing more once loaded.
 */
package datamatrix.encoder;

import app.clicks.EcBlockSet;

import barcode.EcBlock;

public final class SymbolInfo {
    /**
     * Squares in ascending size, then rectangles; position i holds symbolId i + 1.
     */
    public static final SymbolInfo[] SYMBOLS;
    /**
     * Sum over block groups of (error correction codewords per block + data codewords) times block
     * count, so it counts both kinds of codeword.
     */
    public final int dataCapacity;
    public final EcBlockSet ecBlocks;
    public final int matrixHeight;
    public final int matrixWidth;
    /**
     * Per region rather than whole-symbol: from 32 up a symbol holds several regions, each adding
     * two border modules, e.g. 32 = 2 * (14 + 2) and 144 = 6 * (22 + 2).
     */
    public final int dataRegionHeight;
    public final int dataRegionWidth;
    /**
     * Runs 1 to 30 in table order and is what toString prints.
     */
    public final int symbolId;

    static {
        // For 10 by 10: one block of 3 data and 5 error correction codewords, so dataCapacity = (5
        // + 3) * 1 = 8.
        SymbolInfo square10 = new SymbolInfo(1, 10, 10, 8, 8, new EcBlockSet(5, new EcBlock(1, 3, 9)));
        SymbolInfo square12 = new SymbolInfo(2, 12, 12, 10, 10, new EcBlockSet(7, new EcBlock(1, 5, 9)));
        SymbolInfo square14 = new SymbolInfo(3, 14, 14, 12, 12, new EcBlockSet(10, new EcBlock(1, 8, 9)));
        SymbolInfo square16 = new SymbolInfo(4, 16, 16, 14, 14, new EcBlockSet(12, new EcBlock(1, 12, 9)));
        SymbolInfo square18 = new SymbolInfo(5, 18, 18, 16, 16, new EcBlockSet(14, new EcBlock(1, 18, 9)));
        SymbolInfo square20 = new SymbolInfo(6, 20, 20, 18, 18, new EcBlockSet(18, new EcBlock(1, 22, 9)));
        SymbolInfo square22 = new SymbolInfo(7, 22, 22, 20, 20, new EcBlockSet(20, new EcBlock(1, 30, 9)));
        SymbolInfo square24 = new SymbolInfo(8, 24, 24, 22, 22, new EcBlockSet(24, new EcBlock(1, 36, 9)));
        SymbolInfo square26 = new SymbolInfo(9, 26, 26, 24, 24, new EcBlockSet(28, new EcBlock(1, 44, 9)));
        SymbolInfo square32 = new SymbolInfo(10, 32, 32, 14, 14, new EcBlockSet(36, new EcBlock(1, 62, 9)));
        SymbolInfo square36 = new SymbolInfo(11, 36, 36, 16, 16, new EcBlockSet(42, new EcBlock(1, 86, 9)));
        SymbolInfo square40 = new SymbolInfo(12, 40, 40, 18, 18, new EcBlockSet(48, new EcBlock(1, 114, 9)));
        SymbolInfo square44 = new SymbolInfo(13, 44, 44, 20, 20, new EcBlockSet(56, new EcBlock(1, 144, 9)));
        SymbolInfo square48 = new SymbolInfo(14, 48, 48, 22, 22, new EcBlockSet(68, new EcBlock(1, 174, 9)));
        SymbolInfo square52 = new SymbolInfo(15, 52, 52, 24, 24, new EcBlockSet(42, new EcBlock(2, 102, 9)));
        SymbolInfo square64 = new SymbolInfo(16, 64, 64, 14, 14, new EcBlockSet(56, new EcBlock(2, 140, 9)));
        SymbolInfo square72 = new SymbolInfo(17, 72, 72, 16, 16, new EcBlockSet(36, new EcBlock(4, 92, 9)));
        SymbolInfo square80 = new SymbolInfo(18, 80, 80, 18, 18, new EcBlockSet(48, new EcBlock(4, 114, 9)));
        SymbolInfo square88 = new SymbolInfo(19, 88, 88, 20, 20, new EcBlockSet(56, new EcBlock(4, 144, 9)));
        SymbolInfo square96 = new SymbolInfo(20, 96, 96, 22, 22, new EcBlockSet(68, new EcBlock(4, 174, 9)));
        SymbolInfo square104 = new SymbolInfo(21, 104, 104, 24, 24, new EcBlockSet(56, new EcBlock(6, 136, 9)));
        SymbolInfo square120 = new SymbolInfo(22, 120, 120, 18, 18, new EcBlockSet(68, new EcBlock(6, 175, 9)));
        SymbolInfo square132 = new SymbolInfo(23, 132, 132, 20, 20, new EcBlockSet(62, new EcBlock(8, 163, 9)));
        // The largest symbol splits its data over two block groups
        EcBlock largeFirstBlock = new EcBlock(8, 156, 9);
        EcBlock largeSecondBlock = new EcBlock(2, 155, 9);
        EcBlockSet largeBlocks = new EcBlockSet();
        // Ten blocks in all (8 + 2) each get 62 error correction codewords, giving (62 + 156) * 8
        // + (62 + 155) * 2 = 1744 + 434 = 2178.
        largeBlocks.ecCodewordsPerBlock = 62;
        largeBlocks.blocks = new EcBlock[]{largeFirstBlock, largeSecondBlock};
        SymbolInfo square144 = new SymbolInfo(24, 144, 144, 22, 22, largeBlocks);
        SymbolInfo rect8x18 = new SymbolInfo(25, 8, 18, 6, 16, new EcBlockSet(7, new EcBlock(1, 5, 9)));
        SymbolInfo rect8x32 = new SymbolInfo(26, 8, 32, 6, 14, new EcBlockSet(11, new EcBlock(1, 10, 9)));
        SymbolInfo rect12x26 = new SymbolInfo(27, 12, 26, 10, 24, new EcBlockSet(14, new EcBlock(1, 16, 9)));
        SymbolInfo rect12x36 = new SymbolInfo(28, 12, 36, 10, 16, new EcBlockSet(18, new EcBlock(1, 22, 9)));
        SymbolInfo rect16x36 = new SymbolInfo(29, 16, 36, 14, 16, new EcBlockSet(24, new EcBlock(1, 32, 9)));
        EcBlockSet rect16x48Blocks = new EcBlockSet(28, new EcBlock(1, 49, 9));
        SYMBOLS = new SymbolInfo[]{square10, square12, square14, square16, square18, square20, square22, square24,
                square26, square32, square36, square40, square44, square48, square52, square64, square72, square80,
                square88, square96, square104, square120, square132, square144, rect8x18, rect8x32, rect12x26,
                rect12x36, rect16x36, new SymbolInfo(30, 16, 48, 14, 22, rect16x48Blocks)};
    }

    public SymbolInfo(int symbolId, int matrixWidth, int matrixHeight, int dataRegionWidth, int dataRegionHeight, EcBlockSet ecBlocks) {
        this.symbolId = symbolId;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.dataRegionWidth = dataRegionWidth;
        this.dataRegionHeight = dataRegionHeight;
        this.ecBlocks = ecBlocks;
        // An empty block array leaves dataCapacity at 0.
        EcBlock[] blocks = (EcBlock[]) ecBlocks.blocks;
        int capacity = 0;

        // Each block contributes its data and error correction codewords
        for(int index = 0; index < blocks.length; ++index) {
            EcBlock block = blocks[index];
            // ecCodewordsPerBlock is shared by every group in the set; only data codewords and
            // block count vary per group.
            capacity += (ecBlocks.ecCodewordsPerBlock + block.dataCodewords) * block.blockCount;
        }

        // Computed once here; the final field does not follow later changes to ecBlocks.
        this.dataCapacity = capacity;
    }

    @Override
    public final String toString() {
        // Prints only the id, e.g. "1" for the 10 by 10 symbol.
        return String.valueOf(this.symbolId);
    }
}
