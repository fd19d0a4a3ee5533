package e0;

/**
 * A text layout modifier node (like Compose's TextFieldTextLayoutModifierNode; from
 * app.chat.sync.LambdaDispatcher kind 22, its positioned callback): J0 the text layout state,
 * whose Y are the text layout's coordinates once positioned.
 */
public final class TextLayoutNode {
    /** The text layout state (Compose's TextLayoutState): Y the text layout's coordinates. */
    public static final class LayoutState {
        public g1.LayoutCoordinates Y;
    }

    public final LayoutState J0 = new LayoutState();
}
