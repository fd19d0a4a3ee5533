package app.clips.ui.event;

/** A move to the clip at index. */
public final class NavigateEvent implements UiEvent {
    public final int index;

    public NavigateEvent(int index) {
        this.index = index;
    }
}
