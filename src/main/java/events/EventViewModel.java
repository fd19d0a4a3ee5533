package events;

import androidx.lifecycle.c0_2;

/**
 * A view model that holds one SingleLiveEvent, which all observers of it share.
 */
public class EventViewModel extends c0_2 {
    /**
     * The field is final, so every observer of this view model gets the same event stream.
     */
    public final SingleLiveEvent events = new SingleLiveEvent();
}
