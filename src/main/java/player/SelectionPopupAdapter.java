package player;

/**
 * Rows of the playback-speed popup: the speeds offered, the one selected and the control they
 * belong to.
 */
public final class SelectionPopupAdapter {
    public final PlayerControlPanel panel;
    public final float[] values;
    public int selectedIndex;

    public SelectionPopupAdapter(PlayerControlPanel panel, float[] values, int selectedIndex) {
        this.panel = panel;
        this.values = values;
        this.selectedIndex = selectedIndex;
    }
}
