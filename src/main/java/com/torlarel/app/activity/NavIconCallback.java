/*
 * Sets an image loaded by Glide on the bottom navigation item whose id was given at construction.
 * It skips the icon when fluidBottomNavigation is null or the activity is destroyed, and clearing
 * a load does nothing.
 */
package com.torlarel.app.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class NavIconCallback extends CustomTarget {
    public final NavigationBaseActivity activity;
    /**
     * The item id is passed straight to setItemIcon, unlike NavTileIconCallback, which reads the
     * id from a Screen.
     */
    public final int actionId;

    public NavIconCallback(NavigationBaseActivity activity2, int i) {
        this.activity = activity2;
        this.actionId = i;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Drawable drawable = (Drawable) obj;
        NavigationBaseActivity navigationBaseActivity = this.activity;
        if (navigationBaseActivity.fluidBottomNavigation != null && !navigationBaseActivity.isDestroyed()) {
            navigationBaseActivity.fluidBottomNavigation.setItemIcon(this.actionId, drawable);
        }
    }
}
