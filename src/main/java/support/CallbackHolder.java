package support;

/** Holds a callback that is cleared once used. */
public class CallbackHolder {
    public Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
