package datamatrix;

/** One Data Matrix encodation (C40 ...): encodes from the context's position on. */
public interface Encoder {
    void encodeAll(EncoderContext context);
}
