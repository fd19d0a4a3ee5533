package app.util;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * AndroidX's FragmentManager.FragmentLifecycleCallbacks, under the name the screen trackers
 * extend; a view created is handed on without its saved state, as the trackers take it.
 */
public abstract class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view, Bundle savedInstanceState) {
        onFragmentViewCreated(fragmentManager, fragment, view);
    }

    public void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view) {
    }
}
