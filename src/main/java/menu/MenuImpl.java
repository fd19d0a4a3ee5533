package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

/**
 * A support menu presented as a platform Menu.
 */
public class MenuImpl extends MenuWrapperICS {
    public MenuImpl(Context context, MenuKey menu) {
        super(context, menu);
    }
}
