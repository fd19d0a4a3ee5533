/*
 * ViewModel that exposes one SingleLiveEvent for one-time delivery of emitted values.
 */
package events;

import androidx.lifecycle.ViewModel;

public class EventViewModel extends ViewModel {
    public final SingleLiveEvent events = new SingleLiveEvent();
}
