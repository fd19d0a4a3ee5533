package com.instabug.featuresrequest.ui.custom;

/**
 * A toolbar action of the feature-request screens: its icon (or button background) drawable, its
 * title string, what a tap runs (a View.OnClickListener or Runnable) and how it is shown.
 */
public final class ToolbarAction {
    public final int drawableRes;
    public final int titleRes;
    public final Object onClick;
    public final ToolbarActionType type;

    public ToolbarAction(int drawableRes, int titleRes, Object onClick, ToolbarActionType type) {
        this.drawableRes = drawableRes;
        this.titleRes = titleRes;
        this.onClick = onClick;
        this.type = type;
    }
}
