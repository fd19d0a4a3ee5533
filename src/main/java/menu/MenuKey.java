package menu;

import androidx.core.internal.view.SupportMenu;

/**
 * An action mode's support menu, the key its platform menu wrapper is cached under.
 */
public interface MenuKey extends SupportMenu {
}
