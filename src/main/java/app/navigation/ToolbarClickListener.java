/*
 * One click listener class serves every toolbar button: each instance keeps a ToolbarListener and
 * an action code fixed at construction, and onClick forwards the click to the listener method
 * matching that code. Codes are not validated when an instance is built; they are only resolved
 * inside onClick.
 */
package app.navigation;

import android.view.View;

import com.torlarel.app.customView.RTToolbar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action codes: 0 and 1 back, 2 search, 3 and 4 (the filter badge of setValueBadge) edit, 5 share,
 * 6 close, 7 and any other value (the inbox badge of setBadgeCount) delete, as the listeners read them.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final ToolbarListener toolbarListener;
    public final int action;

    public ToolbarClickListener(ToolbarListener toolbarListener, int i) {
        this.action = i;
        this.toolbarListener = toolbarListener;
    }

    @Override
    public final void onClick(View view) {
        ToolbarListener toolbarListener = this.toolbarListener;
        int i = this.action;
        int mode = RTToolbar.DEFAULT_STYLE;
        // Both fields are final, so one instance triggers the same single action on every click.
        switch (i) {
            case 0:
                // Kotlin's parameter check throws when the listener is null, naming it in the
                // message; branches 2, 5 and 6 skip it, but a null listener still fails there with
                // a NullPointerException on the call.
                Intrinsics.checkNotNullParameter(toolbarListener, "$toolbarListener");
                toolbarListener.onBack();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(toolbarListener, "$toolbarListener");
                toolbarListener.onBack();
                return;
            case 2:
                toolbarListener.onSearch();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(toolbarListener, "$toolbarListener");
                toolbarListener.onEdit();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(toolbarListener, "$toolbarListener");
                toolbarListener.onEdit();
                return;
            case 5:
                toolbarListener.onShare();
                return;
            case 6:
                toolbarListener.onClose();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(toolbarListener, "$toolbarListener");
                toolbarListener.onDelete();
                return;
            default:
                Intrinsics.checkNotNullParameter(toolbarListener, "$toolbarListener");
                toolbarListener.onDelete();
                return;
        }
    }
}
