package app.dispatch;

import android.app.Activity;

import app.core.DialogCallback;

/**
 * Written from its callers: a merged small object chosen by {@code kind}.
 * <ul>
 * <li>kind 22: the "We hit a snag!" network dialog of NavigationBaseActivity (tasks.DispatchRunnable):
 * "Try Again" recreates the activity, "Dismiss" closes the dialog only.</li>
 * <li>the screen-loading settings (ui.loading.UiLoadingManager): {@link #requiredAttributeKeys},
 * the attribute keys a loading metric must hold with positive values to be stored.</li>
 * </ul>
 * Other kinds (2, 4, 7 ...) belong to their callers' owners, who add them here.
 */
public class TaskDispatcher implements DialogCallback {
    /** Kind of the screen-loading settings object. */
    public static final int KIND_UI_LOADING_CONFIG = -1;

    public final int kind;
    public final Object target;
    /** String[] of required metric attribute keys (screen-loading settings); null for other kinds. */
    public Object requiredAttributeKeys;

    public TaskDispatcher(int kind) {
        this(kind, null);
    }

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The screen-loading settings with the attribute keys every stored metric must carry. */
    public TaskDispatcher(String[] requiredAttributeKeys) {
        this(KIND_UI_LOADING_CONFIG, null);
        this.requiredAttributeKeys = requiredAttributeKeys;
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 22:
                ((Activity) target).recreate();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCancel() {
    }
}
