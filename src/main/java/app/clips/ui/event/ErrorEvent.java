package app.clips.ui.event;

/** A failure to show, by its code (2001 and 2002: no connection). */
public final class ErrorEvent implements UiEvent {
    public final int code;

    public ErrorEvent(int code) {
        this.code = code;
    }
}
