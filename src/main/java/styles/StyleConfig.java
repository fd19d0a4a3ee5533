package styles;

/** A style set-up: primary and secondary colour modes and an offset. */
public final class StyleConfig {
    public StyleMode primaryMode;
    public StyleMode secondaryMode;
    public int offset;
}
