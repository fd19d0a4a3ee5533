/*
 * Invoked with a loading flag, shows a progress dialog while it is true and dismisses it
 * otherwise; the dialog is stored in the shared reference, so later calls reuse it.
 */
package bridge;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import app.core.DialogHelper;
import app.functions.UnaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * Follows a screen's loading state (kind 10): while loading, a progress dialog is shown (kept in
 * the shared reference); when loading ends it is dismissed.
 */
public final class TagClickListener implements UnaryFunction {
    public final Ref.ObjectRef reference;
    public final int kind;
    public final Fragment fragment;

    public TagClickListener(Ref.ObjectRef reference, int kind, Fragment fragment) {
        this.reference = reference;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object loading) {
        Dialog dialog = (Dialog) this.reference.element;
        if (Boolean.TRUE.equals(loading)) {
            // A dialog is made only while the fragment has a context; if detached, nothing shows
            // until a later true call.
            if (dialog == null && this.fragment.getContext() != null) {
                dialog = DialogHelper.createProgressDialog(this.fragment.requireContext());
                this.reference.element = dialog;
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
