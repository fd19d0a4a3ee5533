/*
 * Bottom-sheet confirmation dialog built from four optional strings and one callback. The
 * constructor only stores them. onCreateView inflates the sheet and replaces each default text
 * only when its string is non-empty. It then gives each button a DialogButtonListener: mode 0 only
 * dismisses, and mode 1 dismisses and then runs the callback. The mode-1 button is tinted with the
 * app's primary colour, and setupDialog sets the window background after the base setup.
 */
package com.torlarel.app.fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.core.AppRoutes;

public final class ConfirmDialogFragment
        extends BottomSheetDialogFragment {
    public final String bodyText;

    public final String titleText;

    public final String negativeLabel;

    public final String positiveLabel;

    public final ActionCallback listener;

    /**
     * Strings may be null or empty, and then the layout's own text stays. The callback must be
     * non-null, because both button modes dereference it.
     */
    public ConfirmDialogFragment(String titleText, String bodyText, String negativeLabel, String positiveLabel, ActionCallback actionCallback) {
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.negativeLabel = negativeLabel;
        this.positiveLabel = positiveLabel;
        this.listener = actionCallback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setStyle(STYLE_NORMAL, 2132082699);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131558441, viewGroup, false);
        Button dismissButton = (Button) view.findViewById(2131362149);
        Button confirmButton = (Button) view.findViewById(2131362781);
        TextView titleView = (TextView) view.findViewById(2131363293);
        TextView bodyView = (TextView) view.findViewById(2131363292);
        String titleText = this.titleText;
        // Null and empty both count as absent here, so neither can blank a text the layout already
        // has.
        if (titleText != null && !titleText.isEmpty()) {
            titleView.setText(titleText);
        }
        String bodyText = this.bodyText;
        if (bodyText != null && !bodyText.isEmpty()) {
            bodyView.setText(bodyText);
        }
        String positiveLabel = this.positiveLabel;
        // positiveLabel goes on the button wired to mode 0, which dismisses without calling
        // onConfirm.
        if (positiveLabel != null && !positiveLabel.isEmpty()) {
            dismissButton.setText(positiveLabel);
        }
        dismissButton.setOnClickListener(new DialogButtonListener(this, 0));
        String negativeLabel = this.negativeLabel;
        // negativeLabel goes on the button wired to mode 1, the one that calls onConfirm.
        if (negativeLabel != null && !negativeLabel.isEmpty()) {
            confirmButton.setText(negativeLabel);
        }
        // That button's background must be a GradientDrawable, or the cast that follows throws.
        // AppRoutes.primaryColor must also be a string that Color.parseColor accepts.
        confirmButton.setOnClickListener(new DialogButtonListener(this, 1));
        ((GradientDrawable) confirmButton.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dismiss();
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(2131099658)));
    }
}
