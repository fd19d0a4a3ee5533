package app.params;

import args.ArgumentReader;

import app.internal.AppTaskRunner;

import runtime.SlotEditor;

import tracking.RememberTracker;

import util.IndexComparison;

/**
 * Operation that pops the task runner's stack a number of times.
 *
 * The count is read from the first int argument.
 */
public final class CountParameter extends Parameter {
    /**
     * Built with one int argument and no object arguments.
     */
    public static final CountParameter INSTANCE = new CountParameter(1, 0, 2);

    @Override
    public final void apply(ArgumentReader arguments, AppTaskRunner taskRunner, SlotEditor slots, RememberTracker rememberTracker) {
        int count = arguments.getInt(0);
        // A count of zero or less pops nothing.
        for (int i = 0; i < count; i++) {
            taskRunner.popStack();
        }
    }

    @Override
    public final String nameOf(int offset) {
        // Only offset 0 has a name; others fall back to the generic label.
        if (IndexComparison.same(offset, 0)) {
            return "count";
        }
        return super.nameOf(offset);
    }

    public CountParameter(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
