package companion;

/**
 * The static companion of a custom view (its shared constants).
 */
public final class ViewCompanion {
}
