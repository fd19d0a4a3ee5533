package app.clicks;

import ui.position.Side;

/** Where the SDK's floating button starts: the screen side and the distance from the top (px). */
public final class ButtonPlacement {
    public final Side side;
    public final int offsetY;

    public ButtonPlacement(Side side, int offsetY) {
        this.side = side;
        this.offsetY = offsetY;
    }
}
