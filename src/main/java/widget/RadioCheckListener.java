package widget;

/**
 * A check change waiting to be drawn; drawableStateChanged() applies it to the drawable state.
 */
public class RadioCheckListener {
    public Object pendingCheck;
    public boolean drawableStateDirty;

    public void drawableStateChanged() {
        drawableStateDirty = false;
    }
}
