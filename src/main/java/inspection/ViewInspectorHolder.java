package inspection;

import inspector.ViewInspector;

/** The view-hierarchy inspection in progress, if any (guarded by this class's monitor). */
public final class ViewInspectorHolder {
    public static ViewInspector current;

    private ViewInspectorHolder() {
    }
}
