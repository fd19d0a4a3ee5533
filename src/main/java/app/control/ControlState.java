package app.control;

/**
 * A camera control's activation state: whether it is enabled, whether option updates wait for it
 * (pending), the control they go to, the executor they run on, and the completer of the update in
 * flight (failed when the control goes inactive).
 */
public class ControlState {
    public boolean enabled;
    public boolean pending;
    public Object control;
    public Object executor;
    public Object completer;

    public ControlState(Object control, Object executor) {
        this.control = control;
        this.executor = executor;
    }
}
