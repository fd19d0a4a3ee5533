package e0;

/**
 * A layout orientation (like Compose's Orientation; from
 * app.support.SupportUtils.applyRememberedModifier, which hands it to its remembered element).
 */
public enum Orientation {
    Vertical,
    Horizontal
}
