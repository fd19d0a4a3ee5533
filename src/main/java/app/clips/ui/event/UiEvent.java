package app.clips.ui.event;

/** An event the clips overlay's view model sends its screen: ErrorEvent, NavigateEvent or DoneEvent. */
public interface UiEvent {
}
