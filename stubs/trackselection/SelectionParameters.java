package trackselection;

/**
 * Stand-in for Media3's DefaultTrackSelector.Parameters (Media3 is not served from Maven
 * Central), with the viewport constraints com.torlarel.app.fragment.MultiCallback reads:
 * Integer.MAX_VALUE means no viewport limit.
 */
public class SelectionParameters {
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportOrientationMayChange;

    public SelectionParameters() {
        this(Integer.MAX_VALUE, Integer.MAX_VALUE, true);
    }

    public SelectionParameters(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.viewportOrientationMayChange = viewportOrientationMayChange;
    }
}
