package d0;

/**
 * The open status of a text context menu (from
 * app.chat.sync.LambdaDispatcher kind 20, which opens the menu at a long-press position): a is the
 * packed offset (see P0.c_2) the menu opens at.
 */
public final class ContextMenuOpenStatus {
    public final long a;

    public ContextMenuOpenStatus(long a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContextMenuOpenStatus && ((ContextMenuOpenStatus) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
