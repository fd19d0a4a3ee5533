package app.listeners;

/** Told how an SDK action ended: its result, or the error that stopped it. */
public interface ActionListener {
    void onSuccess(Object result);

    void onError(Object error);
}
