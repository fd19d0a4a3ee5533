package events;

/** Where a media event happened: the window index and the media period id (null for the window). */
public final class WindowEventInfo {
    public final int windowIndex;
    public final Object periodId;

    public WindowEventInfo(int windowIndex, Object periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
