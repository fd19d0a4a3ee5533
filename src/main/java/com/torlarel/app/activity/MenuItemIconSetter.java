/*
 * Sets an image loaded by Glide on one item of a single Menu. type maps to a Screen whose id is
 * the menu item id: 0 to 8 map to car wash, game, loyalty manage, loyalty redeem, loyalty tiers,
 * menu, store directory, share and point reward. 9, or any other value, maps to support. Clearing
 * a load does nothing.
 */
package com.torlarel.app.activity;

import android.graphics.drawable.Drawable;
import android.view.Menu;

import app.core.Screen;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

// Sets a loaded drawable as the icon of the menu item picked by type.
public final class MenuItemIconSetter extends CustomTarget {
    /**
     * type is fixed at construction, so one instance serves exactly one menu item and each icon
     * needs its own target.
     */
    public final int type;
    public final Menu menu;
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
    private final void reserveIconSlot10(Drawable drawable) {
    }

    /**
     * The arguments come in the order type, then menu. NavTileIconCallback's constructor takes the
     * activity first and the type second.
     */
    public MenuItemIconSetter(int i, Menu menu2) {
        this.type = i;
        this.menu = menu2;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return;
        }
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The menu must already hold an item with the chosen Screen id when the image arrives. The
        // same type numbers mean different screens in NavTileIconCallback, where 0 is store
        // directory rather than car wash.
        switch (this.type) {
            case 0:
                this.menu.findItem(Screen.CAR_WASH.getId()).setIcon((Drawable) obj);
                return;
            case 1:
                this.menu.findItem(Screen.GAME.getId()).setIcon((Drawable) obj);
                return;
            case 2:
                this.menu.findItem(Screen.LOYALTY_MANAGE.getId()).setIcon((Drawable) obj);
                return;
            case 3:
                this.menu.findItem(Screen.LOYALTY_REDEEM.getId()).setIcon((Drawable) obj);
                return;
            case 4:
                this.menu.findItem(Screen.LOYALTY_TIERS.getId()).setIcon((Drawable) obj);
                return;
            case 5:
                this.menu.findItem(Screen.MENU.getId()).setIcon((Drawable) obj);
                return;
            case 6:
                this.menu.findItem(Screen.STORE_DIRECTORY.getId()).setIcon((Drawable) obj);
                return;
            case 7:
                this.menu.findItem(Screen.SHARE.getId()).setIcon((Drawable) obj);
                return;
            case 8:
                this.menu.findItem(Screen.POINT_REWARD.getId()).setIcon((Drawable) obj);
                return;
            // Any type outside 0 to 8 falls here, so an out-of-range value sets the support item's
            // icon.
            default:
                this.menu.findItem(Screen.SUPPORT.getId()).setIcon((Drawable) obj);
                return;
        }
    }
}
