package app.playerui;

import player.PlayerControlPanel;

/** A track list (audio or text) of a player control panel's settings window. */
public class TrackSelectionAdapter {
    public final PlayerControlPanel controls;

    public TrackSelectionAdapter(PlayerControlPanel controls) {
        this.controls = controls;
    }
}
