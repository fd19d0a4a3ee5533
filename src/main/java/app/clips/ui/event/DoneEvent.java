package app.clips.ui.event;

/** The overlay's work is done: it closes. */
public final class DoneEvent implements UiEvent {
}
