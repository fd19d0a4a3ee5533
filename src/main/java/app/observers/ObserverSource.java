package app.observers;

/**
 * A source that Observers can be added to and removed from.
 */
public interface ObserverSource {
    void addObserver(Observer observer);

    void removeObserver(Observer observer);
}
