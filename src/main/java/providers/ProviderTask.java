package providers;

import java.util.LinkedHashMap;

import app.functions.NullaryFunction;

/**
 * A lazy initializer (kind 24: the values map of a configuration holder, made empty on first use).
 */
public final class ProviderTask implements NullaryFunction {
    public final int kind;
    public final Object owner;

    public ProviderTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return new LinkedHashMap();
    }
}
