/*
 * Bottom-sheet dialog announcing that the nearby store changed, with hard-coded title, copy and
 * Refresh label. onCreate applies a fixed style. onCreateView inflates the layout, tints the
 * button with the session's primary colour and passes its clicks to a ClickHandler. setupDialog
 * replaces the window background with a dim colour.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.clicks.ClickHandler;
import app.core.SessionStore;
import com.torlarel.app.R;

public class NearbyStoreDialogFragment extends BottomSheetDialogFragment {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, 2132082699);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.fragment_nearby_store_dialog,
                viewGroup, false);
        final Button refreshBtn = view.findViewById(R.id.btn_refresh);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        final TextView tvCopy = view.findViewById(R.id.tv_copy);
        refreshBtn.setText("Refresh");
        tvTitle.setText("New Nearby Store!");
        tvCopy.setText("Your Nearby Store has changed. Tap “Refresh” below to see what Coupons and Specials are available at your nearby store.");
        // The cast requires the button's background drawable to be a GradientDrawable.
        final GradientDrawable refreshBtnShape =  (GradientDrawable) refreshBtn.getBackground();
        final String color = SessionStore.getAppVersion().getColors().getPrimary();
        // A null or empty colour keeps the layout's own fill. Any other string goes to
        // Color.parseColor, which throws IllegalArgumentException on a format it does not
        // recognise.
        if (color != null && !color.isEmpty()) { refreshBtnShape.setColor(Color.parseColor(color)); }
        refreshBtn.setOnClickListener(new ClickHandler(24, this));
        return view;
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // dialog is set up.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(requireContext().getColor(R.color.app_window_dim_color)));
    }
}
