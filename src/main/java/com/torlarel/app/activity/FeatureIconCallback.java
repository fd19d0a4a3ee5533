/*
 * Places an image that Glide has loaded in one of three spots chosen by type, and casts owner and
 * data to match. Type 0 expects a Menu and a Feature. Type 1 expects the NavigationBaseActivity
 * and a Feature. Any other value expects a DiscountFeedFragment and an optional
 * PageFloatingButton. Clearing a load does nothing for any type.
 */
package com.torlarel.app.activity;

import android.graphics.drawable.Drawable;
import android.view.Menu;

import app.ui.binding.ToolbarScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.PageFloatingButton;
import app.discounts.ui.DiscountFeedFragment;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import listeners.FabVisibilityListener;

// type 0: menu item icon, 1: bottom navigation icon, otherwise the page's floating button icon.
public final class FeatureIconCallback extends CustomTarget {
    /**
     * type picks the branch in onResourceReady and also decides what owner and data must be. A
     * mismatch fails with a ClassCastException only when the image arrives.
     */
    public final int type;
    public final Object owner;
    public final Object data;
    private final void reserveIconSlot1(Drawable drawable) {
    }
    private final void reserveIconSlot2(Drawable drawable) {
    }
    private final void reserveIconSlot3(Drawable drawable) {
    }

    public FeatureIconCallback(Object obj, int i, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.data = obj2;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                return;
        }
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        switch (this.type) {
            // The feature's unique sort id is used as the menu item id.
            case 0:
                ((Menu) this.owner).findItem(((Feature) this.data).getUniqueSortId()).setIcon((Drawable) obj);
                return;
            case 1:
                Drawable drawable = (Drawable) obj;
                NavigationBaseActivity navigationBaseActivity = (NavigationBaseActivity) this.owner;
                // The check runs when the image arrives, because Glide can deliver after the
                // activity is destroyed or while fluidBottomNavigation is still null. In both
                // cases the drawable is dropped.
                if (navigationBaseActivity.fluidBottomNavigation != null && !navigationBaseActivity.isDestroyed()) {
                    navigationBaseActivity.fluidBottomNavigation.setItemIcon(((Feature) this.data).getUniqueSortId(), drawable);
                    return;
                }
                return;
            default:
                // Every type other than 0 and 1 lands here, including 2.
                Drawable drawable2 = (Drawable) obj;
                DiscountFeedFragment fragment = (DiscountFeedFragment) this.owner;
                ToolbarScreenBinding binding = fragment.binding;
                // binding is a late-initialised property, so reading it before the fragment sets
                // it throws UninitializedPropertyAccessException. The throw null that follows is
                // never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ExtendedFloatingActionButton) binding.contentLayout).setIcon(drawable2);
                PageFloatingButton floatingButton = (PageFloatingButton) this.data;
                String text;
                // A null floatingButton is handled the same as empty label text.
                if (floatingButton != null) {
                    text = floatingButton.getText();
                } else {
                    text = null;
                }
                // With no label text the button is only an icon, so a visibility listener is added
                // and the button is shown (motion 2, SHOW).
                if (text == null || text.length() == 0) {
                    ToolbarScreenBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The listener is registered before show() so that it sees the change that call
                    // starts.
                    FabVisibilityListener listener = new FabVisibilityListener(2, fragment);
                    ((ExtendedFloatingActionButton) binding2.contentLayout).addOnShowAnimationListener(listener);
                    ToolbarScreenBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ExtendedFloatingActionButton) binding3.contentLayout).show();
                    return;
                }
                // When there is label text, the icon is set but show() is not called here, so the
                // button's visibility is left as it was.
                return;
        }
    }
}
