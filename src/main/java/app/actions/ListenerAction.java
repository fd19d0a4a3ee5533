package app.actions;

import java.util.List;

import app.core.AppRoutes;

/**
 * Network-log listener of the SDK interceptor (kind 7): masks the values of the app's sensitive
 * fields (AppRoutes.sensitiveFieldNames) in a logged header before it is recorded.
 */
public final class ListenerAction {
    public final int kind;

    public ListenerAction(int kind) {
        this.kind = kind;
    }

    /** The value to log for the named header: "****" for a sensitive field, else the value. */
    public String maskHeader(String name, String value) {
        List<String> sensitive = AppRoutes.sensitiveFieldNames;
        if (sensitive != null) {
            for (String field : sensitive) {
                if (field != null && field.equalsIgnoreCase(name)) {
                    return "****";
                }
            }
        }
        return value;
    }
}
