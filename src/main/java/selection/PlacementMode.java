package selection;

/**
 * Where a selection handle sits relative to its anchor.
 */
public enum PlacementMode {
    Start,
    Middle,
    End
}
