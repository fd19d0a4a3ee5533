package app.selection;

/** The position of one selection handle, read from the selection manager each time. */
public final class HandlePositionProvider implements PositionProvider {
    public final SelectionManager manager;
    public final boolean isStartHandle;

    public HandlePositionProvider(SelectionManager manager, boolean isStartHandle) {
        this.manager = manager;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public long position() {
        return manager.handlePosition(isStartHandle);
    }
}
