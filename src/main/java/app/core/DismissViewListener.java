/*
 * Click handler that dismisses a BottomSheetDialog; the mode is stored, but 0 and every other
 * value lead to the same dismiss call.
 */
package app.core;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissViewListener implements android.view.View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int mode;

    /**
     * The dialog is not checked for null and must be set before the first click.
     */
    public DismissViewListener(BottomSheetDialog bottomDialog, int i) {
        this.mode = i;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
