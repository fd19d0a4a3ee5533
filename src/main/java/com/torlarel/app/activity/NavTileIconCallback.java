/*
 * Sets an image loaded by Glide on one bottom navigation tile, with one instance per tile. type
 * picks a Screen whose id is the item id: 0 store directory, 1 share, 2 point reward, 3 support, 4
 * car wash, 5 game, 6 loyalty manage, 7 loyalty redeem. 8, or any other value, maps to loyalty
 * tiers. Every branch makes the same guarded setItemIcon call as NavIconCallback, and only the id
 * differs. Clearing a load does nothing.
 */
package com.torlarel.app.activity;

import android.graphics.drawable.Drawable;

import app.core.Screen;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

// Sets a loaded drawable on the bottom navigation item picked by type.
public final class NavTileIconCallback extends CustomTarget {
    /**
     * The numbering is separate from MenuItemIconSetter's: type 0 here is store directory, but
     * there it is car wash. A type value cannot be shared between the two targets.
     */
    public final int type;
    public final NavigationBaseActivity activity;
    private final void reserveIconSlot1(Drawable drawable) {
    }
    private final void reserveIconSlot2(Drawable drawable) {
    }
    private final void reserveIconSlot3(Drawable drawable) {
    }
    private final void reserveIconSlot4(Drawable drawable) {
    }
    private final void reserveIconSlot5(Drawable drawable) {
    }
    private final void reserveIconSlot6(Drawable drawable) {
    }
    private final void reserveIconSlot7(Drawable drawable) {
    }
    private final void reserveIconSlot8(Drawable drawable) {
    }
    private final void reserveIconSlot9(Drawable drawable) {
    }

    /**
     * The activity comes first and the type second, the reverse of MenuItemIconSetter's
     * constructor.
     */
    public NavTileIconCallback(NavigationBaseActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Only types 0 to 2 are listed and the rest fall through the switch, so every type gets
        // the same no-op.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                return;
        }
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // Worked case: type 4 reads Screen.CAR_WASH's id. If the navigation view exists and the
        // activity is alive, it sets the drawable on that item; otherwise the drawable is dropped.
        switch (this.type) {
            case 0:
                int id = Screen.STORE_DIRECTORY.getId();
                Drawable drawable = (Drawable) obj;
                NavigationBaseActivity navigationBaseActivity = this.activity;
                // The check runs when the image arrives, because Glide can call back after the
                // activity is destroyed or while fluidBottomNavigation is still null.
                if (navigationBaseActivity.fluidBottomNavigation != null && !navigationBaseActivity.isDestroyed()) {
                    navigationBaseActivity.fluidBottomNavigation.setItemIcon(id, drawable);
                    return;
                }
                return;
            case 1:
                int id2 = Screen.SHARE.getId();
                Drawable drawable2 = (Drawable) obj;
                NavigationBaseActivity navigationBaseActivity2 = this.activity;
                if (navigationBaseActivity2.fluidBottomNavigation != null && !navigationBaseActivity2.isDestroyed()) {
                    navigationBaseActivity2.fluidBottomNavigation.setItemIcon(id2, drawable2);
                    return;
                }
                return;
            case 2:
                int id3 = Screen.POINT_REWARD.getId();
                Drawable drawable3 = (Drawable) obj;
                NavigationBaseActivity navigationBaseActivity3 = this.activity;
                if (navigationBaseActivity3.fluidBottomNavigation != null && !navigationBaseActivity3.isDestroyed()) {
                    navigationBaseActivity3.fluidBottomNavigation.setItemIcon(id3, drawable3);
                    return;
                }
                return;
            // Type 3 targets support, which in MenuItemIconSetter is the catch-all for 9 and
            // above.
            case 3:
                int id4 = Screen.SUPPORT.getId();
                Drawable drawable4 = (Drawable) obj;
                NavigationBaseActivity navigationBaseActivity4 = this.activity;
                if (navigationBaseActivity4.fluidBottomNavigation != null && !navigationBaseActivity4.isDestroyed()) {
                    navigationBaseActivity4.fluidBottomNavigation.setItemIcon(id4, drawable4);
                    return;
                }
                return;
            case 4:
                int id5 = Screen.CAR_WASH.getId();
                Drawable drawable5 = (Drawable) obj;
                NavigationBaseActivity navigationBaseActivity5 = this.activity;
                if (navigationBaseActivity5.fluidBottomNavigation != null && !navigationBaseActivity5.isDestroyed()) {
                    navigationBaseActivity5.fluidBottomNavigation.setItemIcon(id5, drawable5);
                    return;
                }
                return;
            case 5:
                int id6 = Screen.GAME.getId();
                Drawable drawable6 = (Drawable) obj;
                NavigationBaseActivity navigationBaseActivity6 = this.activity;
                if (navigationBaseActivity6.fluidBottomNavigation != null && !navigationBaseActivity6.isDestroyed()) {
                    navigationBaseActivity6.fluidBottomNavigation.setItemIcon(id6, drawable6);
                    return;
                }
                return;
            case 6:
                int id7 = Screen.LOYALTY_MANAGE.getId();
                Drawable drawable7 = (Drawable) obj;
                NavigationBaseActivity navigationBaseActivity7 = this.activity;
                if (navigationBaseActivity7.fluidBottomNavigation != null && !navigationBaseActivity7.isDestroyed()) {
                    navigationBaseActivity7.fluidBottomNavigation.setItemIcon(id7, drawable7);
                    return;
                }
                return;
            case 7:
                int id8 = Screen.LOYALTY_REDEEM.getId();
                Drawable drawable8 = (Drawable) obj;
                NavigationBaseActivity navigationBaseActivity8 = this.activity;
                if (navigationBaseActivity8.fluidBottomNavigation != null && !navigationBaseActivity8.isDestroyed()) {
                    navigationBaseActivity8.fluidBottomNavigation.setItemIcon(id8, drawable8);
                    return;
                }
                return;
            // Type 8, and any value outside 0 to 8, ends here, so an out-of-range type sets the
            // loyalty tiers icon.
            default:
                int id9 = Screen.LOYALTY_TIERS.getId();
                Drawable drawable9 = (Drawable) obj;
                NavigationBaseActivity navigationBaseActivity9 = this.activity;
                if (navigationBaseActivity9.fluidBottomNavigation != null && !navigationBaseActivity9.isDestroyed()) {
                    navigationBaseActivity9.fluidBottomNavigation.setItemIcon(id9, drawable9);
                    return;
                }
                return;
        }
    }
}
