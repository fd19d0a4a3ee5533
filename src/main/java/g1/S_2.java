package g1;

/**
 * Project class (shrunk name of Compose's Placeable.PlacementScope): a(scope, placeable) carries
 * the scope's motion-frame-of-reference flag over to the placeable before it is placed.
 */
public class S_2 {
    public boolean motionFrameOfReferencePlacement;

    public static void a(S_2 scope, T placeable) {
        placeable.placedUnderMotionFrameOfReference = scope.motionFrameOfReferencePlacement;
    }
}
