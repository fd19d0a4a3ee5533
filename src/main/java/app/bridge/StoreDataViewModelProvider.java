/*
 * Supplies, on demand, the hosting activity's view model store (selector 0), default creation
 * extras (1) or default factory (any other value), so a view model built from them is scoped to
 * the activity; requireActivity throws while the fragment is detached.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreDataViewModelProvider extends Lambda implements Function0 {
    public final int selector;

    public final StoreFiltersFragment fragment;

    public StoreDataViewModelProvider(StoreFiltersFragment storeFiltersFragment, int i) {
        super(0);
        this.selector = i;
        this.fragment = storeFiltersFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
