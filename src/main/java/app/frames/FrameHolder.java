package app.frames;

/**
 * A value tagged with the kind of frame it belongs to (kind 2: a camera request's options).
 */
public final class FrameHolder {
    public final int kind;
    public final Object value;

    public FrameHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
