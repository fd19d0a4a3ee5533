package androidx.fragment.app;

/**
 * Project helper in AndroidX Fragment's package, for app.login2.ScheduledTask kind 17,
 * a copy of Fragment's own restoreViewState step: the view lifecycle owner's saved state registry
 * is restored from the fragment's saved view registry state (package-private there), which is then
 * cleared so it is not restored twice.
 */
public final class FragmentViewStateAccess {
    private FragmentViewStateAccess() {
    }

    public static void restoreViewRegistryState(Fragment fragment) {
        fragment.mViewLifecycleOwner.performRestore(fragment.mSavedViewRegistryState);
        fragment.mSavedViewRegistryState = null;
    }
}
