package app.inject;

/** Told the provider a deferred value now has. */
public interface ProviderHandler {
    void handle(ValueProvider provider);
}
