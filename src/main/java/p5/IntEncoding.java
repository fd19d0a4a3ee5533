package p5;

/** A loader that hands its model to a decoder (kind 1: p5.ScreenFragment data-URL decoder). */
public final class IntEncoding implements GlideTargetCallback {
    public final int kind;
    public final ScreenFragment decoder;

    public IntEncoding(int kind, ScreenFragment decoder) {
        this.kind = kind;
        this.decoder = decoder;
    }

    @Override
    public Object load(Object model) {
        return decoder.handles(model) ? decoder.decode((String) model) : null;
    }
}
