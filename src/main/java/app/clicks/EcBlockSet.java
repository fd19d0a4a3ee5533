package app.clicks;

import barcode.EcBlock;

/**
 * The error-correction layout of a symbol: the error-correction codewords per block and the
 * block groups (only the members datamatrix.encoder.SymbolInfo uses).
 */
public final class EcBlockSet {
    public int ecCodewordsPerBlock;
    public EcBlock[] blocks;

    public EcBlockSet() {
    }

    public EcBlockSet(int ecCodewordsPerBlock, EcBlock block) {
        this.ecCodewordsPerBlock = ecCodewordsPerBlock;
        this.blocks = new EcBlock[]{block};
    }
}
