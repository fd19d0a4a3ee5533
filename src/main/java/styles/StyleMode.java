package styles;

/** Which colour slot a style uses. */
public enum StyleMode {
    PRIMARY,
    SECONDARY
}
