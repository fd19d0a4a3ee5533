/*
 * Asks the user to confirm a redeem in a bottom sheet titled with the configured redeem point
 * currency name, offering Later and Redeem Now. Both buttons get an ActionClickListener on this
 * fragment, with codes 0 and 1, and the constructor's subtitle and callback are held in final
 * fields. For a currency named Points the title reads Redeem Points?.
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

import com.torlarel.app.R;

import app.core.AppRoutes;
import app.core.SessionStore;

public final class RedeemConfirmDialogFragment extends BottomSheetDialogFragment {
    public final Performable callback;
    public final String subtitle;

    public RedeemConfirmDialogFragment(String str, Performable performable) {
        this.subtitle = str;
        this.callback = performable;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set here because it must be in place before the dialog is created.
        setStyle(STYLE_NORMAL, 2132082699);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558441, viewGroup, false);
        Button button = (Button) inflate.findViewById(R.id.dont_redeem_btn);
        Button button2 = (Button) inflate.findViewById(R.id.redeem_now_btn);
        TextView textView = (TextView) inflate.findViewById(R.id.title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.subtitle);
        textView.setText("Redeem " + SessionStore.getAppConfig().getGame().getRedeemPointCurrencyName() + "?");
        String str = this.subtitle;
        // A null or empty subtitle leaves the layout's own subtitle text in place.
        if (str != null && !str.isEmpty()) {
            textView2.setText(this.subtitle);
        }
        button.setText("Later");
        // Later gets code 0 and Redeem Now code 1 on the same listener type.
        button.setOnClickListener(new ActionClickListener(this, 0));
        button2.setText("Redeem Now");
        button2.setOnClickListener(new ActionClickListener(this, 1));
        ((GradientDrawable) button2.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
        return inflate;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // dismiss() runs before the superclass handler on every dismissal the dialog reports, such
        // as a swipe down or a tap outside.
        dismiss();
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(2131099658)));
    }
}
