package player;

import android.widget.PopupWindow;

/**
 * Playback-speed control of a video player's controls: the popup that lists the speeds and the
 * speed last chosen (BottomNavClickListener kind 3 applies a row of SelectionPopupAdapter).
 */
public final class PlayerControlPanel {
    public final PopupWindow popup;
    public float playbackSpeed = 1f;
    /** The player the panel drives. */
    public app.camera3.PlayerHandle player;
    /** The settings window (the same popup) and its lists: settings rows, speeds, audio tracks. */
    public PopupWindow settingsWindow;
    public SettingsAdapter settingsAdapter = new SettingsAdapter();
    public Object speedAdapter;
    public Object audioTrackAdapter;
    /** The button the settings window opens from. */
    public android.view.View settingsButton;

    /** The settings list: per row its current value text (subtexts). */
    public static final class SettingsAdapter {
        public final String[] subtexts = new String[2];
    }

    /** Shows a list in the settings window, below the anchor. */
    public void showSettingsWindow(Object adapter, android.view.View anchor) {
        PopupWindow window = settingsWindow != null ? settingsWindow : popup;
        if (window != null && anchor != null) {
            window.showAsDropDown(anchor);
        }
    }

    /** The settings button was tapped: opens the settings list. */
    public static void onButtonClick(PlayerControlPanel panel) {
        panel.showSettingsWindow(panel.settingsAdapter, panel.settingsButton);
    }

    public PlayerControlPanel(PopupWindow popup) {
        this.popup = popup;
    }

    /** Makes speed the current playback speed. */
    public static void applySelection(PlayerControlPanel panel, float speed) {
        panel.playbackSpeed = speed;
    }
}
