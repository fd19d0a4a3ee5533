package listeners;

import app.ui3.ThemeConfig;

/** Told of a theme event. */
public interface DropdownClickListener {
    void onEvent(ThemeConfig themeConfig);
}
