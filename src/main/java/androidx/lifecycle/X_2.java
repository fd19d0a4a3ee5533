package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/**
 * LifecycleOwner.lifecycleScope under its shrunk name (h): forwards to the real
 * LifecycleOwnerKt.getLifecycleScope of lifecycle-common.
 */
public final class X_2 {
    private X_2() {
    }

    /** The owner's lifecycle scope (LifecycleOwnerKt.getLifecycleScope). */
    public static CoroutineScope h(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The view model's scope (ViewModelKt.getViewModelScope). */
    public static CoroutineScope j(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
