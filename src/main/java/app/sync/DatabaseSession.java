package app.sync;

/**
 * An SDK part that lives with the SDK session: started when a session starts; the subscription
 * it keeps while running (disposable, an io.reactivex Disposable) is disposed when it finishes.
 */
public abstract class DatabaseSession {
    public Object disposable;

    public abstract void start();
}
