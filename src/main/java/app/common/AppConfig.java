package app.common;

import ui.position.Corner;

/**
 * Placement settings of the SDK's screen-recording button: the screen corner it starts in
 * (bottom right unless the app sets another).
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public volatile Corner fabPosition = Corner.BOTTOM_RIGHT;

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
