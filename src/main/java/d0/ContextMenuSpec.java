package d0;

/**
 * The context menu's measures (like Compose's ContextMenuSpec; from
 * app.chat.sync.LambdaDispatcher kind 5, the menu's shadow layer block): d the menu container's
 * elevation in dp.
 */
public final class ContextMenuSpec {
    public static final float d = 3.0f;

    private ContextMenuSpec() {
    }
}
