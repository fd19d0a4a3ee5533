package app.wrapper;

/**
 * Whether the view hierarchy (v2) is captured with reports.
 */
public enum HierarchyState {
    ENABLED,
    DISABLED
}
