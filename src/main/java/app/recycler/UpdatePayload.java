package app.recycler;

/**
 * One pending adapter change, as app.bridge.MultiplexHandler.dispatchUpdate hands it to the
 * layout manager (RecyclerView's AdapterHelper update op): command 1 = items added, 2 = removed,
 * 4 = updated, 8 = moved, over itemCount items from positionStart.
 */
public final class UpdatePayload {
    public final int command;
    public final int positionStart;
    public final int itemCount;

    public UpdatePayload(int command, int positionStart, int itemCount) {
        this.command = command;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }
}
