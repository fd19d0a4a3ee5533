package holders;

/**
 * What a list row's clicks are handed to: kind says which screen built it (3 = the inbox, whose
 * target is the InboxFragment) and target is that screen.
 */
public final class HandlerHolder {
    public final int kind;
    public final Object target;

    public HandlerHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
