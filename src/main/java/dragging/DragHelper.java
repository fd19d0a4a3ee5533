package dragging;

/**
 * A view drag helper's state (0 idle, 1 dragging, 2 settling).
 */
public class DragHelper {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
