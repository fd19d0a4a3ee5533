package player;

import android.widget.PopupWindow;

/**
 * Playback-speed control of a video player's controls: the popup that lists the speeds and the
 * speed last chosen (BottomNavClickListener kind 3 applies a row of SelectionPopupAdapter).
 */
public final class PlayerControlPanel {
    public final PopupWindow popup;
    public float playbackSpeed = 1f;

    public PlayerControlPanel(PopupWindow popup) {
        this.popup = popup;
    }

    /** Makes speed the current playback speed. */
    public static void applySelection(PlayerControlPanel panel, float speed) {
        panel.playbackSpeed = speed;
    }
}
