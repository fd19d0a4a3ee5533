package app.params;

import args.ArgumentReader;

import app.internal.AppTaskRunner;

import kotlininternal.PropertyReflection;

import runtime.SlotEditor;

import tracking.RememberTracker;

/**
 * Base class for an operation with a fixed number of int and object arguments.
 *
 * Subclasses apply the operation and may give their arguments readable names.
 */
public abstract class Parameter {
    public final int intCount;
    public final int objectCount;

    public Parameter(int intCount, int objectCount) {
        this.intCount = intCount;
        this.objectCount = objectCount;
    }

    public abstract void apply(ArgumentReader arguments, AppTaskRunner taskRunner, SlotEditor slots, RememberTracker rememberTracker);

    public String nameOf(int offset) {
        return "IntParameter(" + offset + ')';
    }

    public String describeObject(int index) {
        return "ObjectParameter(" + index + ')';
    }

    @Override
    public final String toString() {
        String simpleName = PropertyReflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        // Anonymous or local classes have no simple name and yield an empty string.
        return simpleName == null ? "" : simpleName;
    }

    // Bits of the mask select the default 0 for the matching count
    public Parameter(int i, int i1, int i2) {
        // Bit 1 forces intCount to 0, bit 2 forces objectCount to 0; e.g. (1, 0, 2) gives one int
        // and no objects.
        this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? 0 : i1);
    }
}
