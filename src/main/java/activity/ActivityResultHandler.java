package activity;

/** An activity result registry's state; a change of state object marks a new generation. */
public class ActivityResultHandler {
    public volatile Object state = new Object();

    public ActivityResultHandler() {
    }

    public void advance() {
        state = new Object();
    }
}
