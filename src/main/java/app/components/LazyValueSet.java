package app.components;

import java.util.ArrayList;
import java.util.List;

import app.inject.ValueProvider;

/** A set of values from providers; providers added before it is filled wait in pendingProviders. */
public final class LazyValueSet {
    public final List<ValueProvider> pendingProviders = new ArrayList<>();
    public List<Object> values;

    public LazyValueSet() {
    }

    public synchronized List<Object> fill() {
        if (values == null) {
            values = new ArrayList<>();
            for (ValueProvider provider : pendingProviders) {
                values.add(provider.get());
            }
            pendingProviders.clear();
        }
        return values;
    }
}
