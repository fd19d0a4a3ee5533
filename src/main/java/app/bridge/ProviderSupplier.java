package app.bridge;

import app.functions.NullaryFunction;
import app.lang.LambdaBase;

/**
 * Supplies one of three values from the fragment's activity, chosen by kind; requireActivity
 * throws if the fragment is not attached.
 */
public final class ProviderSupplier extends LambdaBase implements NullaryFunction {
    public final StoreMapFragment owner;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return owner.requireActivity().Z();
            case 1:
                return owner.requireActivity().H();
            default:
                return owner.requireActivity().G();
        }
    }

    public ProviderSupplier(StoreMapFragment fragment, int index) {
        super(0);
        kind = index;
        owner = fragment;
    }
}
