package barcode;

/**
 * One group of equal error-correction blocks: how many blocks, and the data codewords in each.
 */
public final class EcBlock {
    public final int blockCount;
    public final int dataCodewords;
    public final int kind;

    public EcBlock(int blockCount, int dataCodewords, int kind) {
        this.blockCount = blockCount;
        this.dataCodewords = dataCodewords;
        this.kind = kind;
    }
}
