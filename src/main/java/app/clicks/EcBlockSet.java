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

    // Second role (app.runner.MessagingClientEventEncoder): the builder of a field's @Protobuf
    // annotation (Firebase's AtProtobuf): create() starts one, tag is the field's tag, build()
    // gives the annotation with the default int encoding.

    /** The field's tag (builder role). */
    public int tag;

    /** A new @Protobuf builder. */
    public static EcBlockSet create() {
        return new EcBlockSet();
    }

    /** The @Protobuf annotation of this tag, with the default int encoding. */
    public app.clips.ui2.ProtobufTagImpl build() {
        return new app.clips.ui2.ProtobufTagImpl(tag, app.clips.ui2.HandlerPriority.DEFAULT);
    }
}
