package com.instabug.featuresrequest.ui.custom;

/** How a toolbar action of the feature-request screens is shown: as an icon or as a text button. */
public enum ToolbarActionType {
    ICON,
    TEXT
}
