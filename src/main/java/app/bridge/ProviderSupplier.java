/*
 * On each invoke, returns one view-model object from the owning fragment's activity, chosen by
 * kind: 0 the store, 1 the default creation extras, any other value the default factory. Each call
 * goes through requireActivity, so it throws when the fragment is not attached.
 */
package app.bridge;

import app.functions.NullaryFunction;
import kotlin.jvm.internal.Lambda;

public final class ProviderSupplier extends Lambda implements NullaryFunction {
    public final StoreMapFragment owner;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return owner.requireActivity().getViewModelStore();
            case 1:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    public ProviderSupplier(StoreMapFragment fragment, int index) {
        super(0);
        kind = index;
        owner = fragment;
    }
}
