package app.wrapper;

import app.functions.NullaryFunction;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The initializers of LazyValues' lazy holders: each invoke makes a fresh, empty default holder
 * (the holder runs it once): kind 0 the large sizes by key, kind 1 the default sizes by key,
 * kind 2 the ordered size levels.
 */
public final class DefaultValueSupplier extends Lambda implements NullaryFunction {
    public static final DefaultValueSupplier SIZES_LARGE = new DefaultValueSupplier(0);
    public static final DefaultValueSupplier SIZE_DEFAULTS = new DefaultValueSupplier(1);
    public static final DefaultValueSupplier SIZE_LEVELS = new DefaultValueSupplier(2);

    public final int kind;

    private DefaultValueSupplier(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                return new ConcurrentHashMap<String, Integer>();
            default:
                return new ArrayList<Integer>();
        }
    }
}
