package callbacks;

/** Told of an action's result or error. */
public interface ActionListener {
    void onResult(Object result);

    void onError(Object error);
}
