package app.components;

import app.inject.ProviderHandler;
import app.inject.ValueProvider;

/** A provider whose delegate is given once, later; the handler is told when it is. */
public final class DeferredProvider implements ValueProvider {
    public static final ValueProvider EMPTY = () -> null;
    public ProviderHandler handler;
    public volatile ValueProvider delegate = EMPTY;

    public DeferredProvider(ProviderHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
