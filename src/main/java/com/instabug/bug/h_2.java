package com.instabug.bug;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Listener chosen by kind, under its shrunk name; target is what the kind works on. Kind 1:
 * window-insets listener of NavigationBaseActivity's main container, which is laid out under the
 * status bar: the container is padded back by the system bars' top and bottom insets. Kind 14:
 * the store list's row taps (StoreListFragment's StoreAdapter, ClickHandler2 kind 9): d opens the
 * tapped store's details. Other kinds are added by the files that construct them.
 */
public class h_2 extends SubscriptionListener implements OnApplyWindowInsetsListener {

    public h_2(int kind, Object target) {
        super(kind, target);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (kind == 1) {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), bars.bottom);
        }
        return insets;
    }

    public void d(com.torlarel.app.model.StoreDirectory storeDirectory) {
        if (kind == 14) {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
            com.torlarel.app.activity.NavigationBaseActivity activity = (com.torlarel.app.activity.NavigationBaseActivity) fragment.requireActivity();
            new com.torlarel.app.activity.NavigationCallbacks2(activity).showStoreDetails(storeDirectory.getStoreData());
        }
    }
}
