package layout;

import app.lambda2.HoverTouchView;

/** The root of a view-depth walk; it may own a hover view to refresh. */
public class DepthNode {
    public HoverTouchView hoverView;
    public int depth;

    public DepthNode() {
    }

    public void resetDepth() {
        depth = 0;
    }
}
