package j0;

/**
 * A lazy layout's beyond-bounds state (Compose's LazyLayoutBeyondBoundsState; from
 * app.support.SupportUtils.applyRememberedModifier, which hands it to its remembered element).
 * The code calls none of its members.
 */
public interface LazyLayoutBeyondBoundsState {
}
