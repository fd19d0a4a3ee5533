/*
 * Click handler that dismisses the dialog it was built with; DialogHelper uses action 3 for the
 * delete dialog's no button. Every action code, unknown ones included, ends in dismiss. Codes 6
 * and 7 first run Kotlin's parameter null check on the dialog, so a null dialog fails in that
 * check, whose message names $dlg, rather than at the dismiss call.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import app.ui3.ThemeConfig;
import com.torlarel.app.listItem.DiscountItem2;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements android.view.View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    /**
     * The theme is ignored; this always uses action 2.
     */
    public DismissDialogListener(Dialog dialog, ThemeConfig themeConfig) {
        this(dialog, 2);
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(dialog, "$dlg");
                dialog.dismiss();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(dialog, "$dlg");
                dialog.dismiss();
                return;
            default:
                int i = DiscountItem2.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
        }
    }
}
