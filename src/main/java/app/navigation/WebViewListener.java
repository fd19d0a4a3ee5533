package app.navigation;

/**
 * The host a screen is given to update the activity's toolbar (title, style, visibility).
 * com.torlarel.app.activity.ToolbarUpdater implements it; the screens cast to it to call
 * updateToolbar.
 */
public interface WebViewListener {
}
