package runtime;

/** Holds the platform ImageDecoder a decode used, so it can be closed afterwards (ClipsActionThunk kind 4). */
public final class DecoderRef {
    public Object value;
}
