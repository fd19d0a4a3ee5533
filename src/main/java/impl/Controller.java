package impl;

import collect.ImmutableItems;
import media.MediaId;
import player.PlayerSession;
import player.SpecialViewHolder;

/** The playlist controller of a player session: its items, the first and selected item, and state. */
public final class Controller {
    public Object mediaList;
    public Object firstMedia;
    public MediaId selectedMedia;
    public Object currentMedia;
    public Object requestListener;
    public Object state;

    public Controller() {
    }

    /** The item playback starts with (the first of the list); the listener is told of it. */
    public static MediaId create(PlayerSession session, ImmutableItems items, MediaId first, SpecialViewHolder listener) {
        MediaId current = first;
        if (listener != null) {
            listener.onMediaChanged(current);
        }
        return current;
    }

    public void update(Object newState) {
        this.state = newState;
    }
}
