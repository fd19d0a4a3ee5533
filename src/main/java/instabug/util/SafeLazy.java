package instabug.util;

import android.content.Context;

import app.functions.NullaryFunction;
import app.functions.UnaryFunction;

import core.FunctionType;
import core.LazyValue;
import core.UninitializedMarker;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lazy holder with three variants; variants 0 and 1 treat a null result as not yet computed,
 * variant 2 caches null too.
 */
public final class SafeLazy implements LazyValue, Serializable {
    // 0: lazy value, 1: lazy value computed from a Context, 2: synchronized lazy value
    public final int variant;
    public FunctionType initializer;
    public volatile Object cachedValue;
    public final Object lock;

    public SafeLazy(NullaryFunction nullaryFunction) {
        this.variant = 2;
        Intrinsics.checkNotNullParameter(nullaryFunction, "initializer");
        this.initializer = nullaryFunction;
        this.cachedValue = UninitializedMarker.INSTANCE;
        // Variant 2 always locks on itself.
        this.lock = this;
    }

    private final Object computeValue() {
        Object defaultValue = this.cachedValue;
        // Double-checked: the volatile read skips locking once a non-null value is cached.
        if (defaultValue == null || defaultValue == UninitializedValue.UNSET) {
            synchronized (this.lock) {
                defaultValue = this.cachedValue;
                if (defaultValue == null || defaultValue == UninitializedValue.UNSET) {
                    defaultValue = ((NullaryFunction) this.initializer).invoke();
                    this.cachedValue = defaultValue;
                    // The initializer is kept after a null result so the next call retries it.
                    if (defaultValue != null) {
                        this.initializer = null;
                    }
                }
            }
            return defaultValue;
        }
        return defaultValue;
    }

    /**
     * Only valid for variant 1, whose initializer takes a Context; the first successful Context
     * decides the value.
     */
    public Object getValueWithContext(Context context) {
        Object defaultValue = this.cachedValue;
        if (defaultValue == null || defaultValue == UninitializedValue.UNSET) {
            synchronized (this.lock) {
                defaultValue = this.cachedValue;
                if (defaultValue == null || defaultValue == UninitializedValue.UNSET) {
                    defaultValue = ((UnaryFunction) this.initializer).invoke(context);
                    this.cachedValue = defaultValue;
                    if (defaultValue != null) {
                        this.initializer = null;
                    }
                }
            }
            return defaultValue;
        }
        return defaultValue;
    }

    @Override
    public Object getValue() {
        switch (this.variant) {
            case 0:
                return computeValue();
            default:
                Object defaultValue = this.cachedValue;
                UninitializedMarker marker = UninitializedMarker.INSTANCE;
                // Only the marker means uncomputed here, so a null result is cached and never
                // recomputed.
                if (defaultValue == marker) {
                    synchronized (this.lock) {
                        defaultValue = this.cachedValue;
                        if (defaultValue == marker) {
                            defaultValue = ((NullaryFunction) this.initializer).invoke();
                            this.cachedValue = defaultValue;
                            this.initializer = null;
                        }
                    }
                }
                return defaultValue;
        }
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 0:
                // Variant 0 with a null value calls getValue, which reruns the initializer.
                return this.cachedValue != UninitializedValue.UNSET ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
            case 1:
                // Reads the field directly since a value cannot be computed without a Context.
                return this.cachedValue != UninitializedValue.UNSET ? String.valueOf(this.cachedValue) : "Parameterized Lazy value not initialized yet.";
            default:
                return this.cachedValue != UninitializedMarker.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
        }
    }

    public SafeLazy(NullaryFunction nullaryFunction, Object obj) {
        this.variant = 0;
        this.initializer = nullaryFunction;
        this.cachedValue = UninitializedValue.UNSET;
        // A null lock object falls back to this instance.
        this.lock = obj == null ? this : obj;
    }

    public SafeLazy(UnaryFunction unaryFunction, Object obj) {
        this.variant = 1;
        this.initializer = unaryFunction;
        this.cachedValue = UninitializedValue.UNSET;
        this.lock = obj == null ? this : obj;
    }
}
