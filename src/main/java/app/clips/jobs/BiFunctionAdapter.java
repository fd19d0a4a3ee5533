/*
 * Adapts a BinaryFunction delegate to java.util.function.BiFunction, with kind deciding how apply
 * casts it. Kind 0 calls it as a Predicate2 and returns a Boolean; every other kind calls it as an
 * OptionSelectionUpdater returning a List. A delegate of the wrong type for its kind fails with
 * ClassCastException when apply runs, not at construction. andThen keeps the default composition
 * for every kind.
 */
package app.clips.jobs;

import app.functions.BinaryFunction;


import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import logic.Predicate2;

import app.ordering.ui.OptionSelectionUpdater;

public final class BiFunctionAdapter
        implements BiFunction {

    public final BinaryFunction delegate;
    public final int kind;

    public BiFunctionAdapter(BinaryFunction delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public BiFunction andThen(final Function function) {
        switch (this.kind) {
            default:
                return BiFunction.super.andThen(function);
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return (Boolean) ((Predicate2) this.delegate).invoke(obj, obj2);
            case 1:
                return (List) ((OptionSelectionUpdater) this.delegate).invoke(obj, obj2);
            case 2:
                return (List) ((OptionSelectionUpdater) this.delegate).invoke(obj, obj2);
            case 3:
                return (List) ((OptionSelectionUpdater) this.delegate).invoke(obj, obj2);
            default:
                return (List) ((OptionSelectionUpdater) this.delegate).invoke(obj, obj2);
        }
    }
}
