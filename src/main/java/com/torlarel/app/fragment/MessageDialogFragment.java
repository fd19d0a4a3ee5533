/*
 * Shows a bottom sheet with a title, a message and one button whose background takes the given
 * color, or the app's secondary color when the color is -1. The texts and color live in fields set
 * by the constructors, are written to the saved-state bundle in onSaveInstanceState and read back
 * in onCreate, so a recreated dialog shows the same content. onCreateView runs after onCreate, so
 * it always reads the restored values.
 */
package com.torlarel.app.fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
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

import com.torlarel.app.R;

import app.clicks.ClickHandler;
import app.core.AppRoutes;

public final class MessageDialogFragment extends BottomSheetDialogFragment {
    public String buttonLabel;
    public int color;
    public String message;
    public String title;

    /**
     * The system recreates the dialog (a rotation, a restored process) with no arguments; onCreate
     * takes its texts and color back from the saved state.
     */
    public MessageDialogFragment() {
        this(null, null);
    }

    public MessageDialogFragment(String str, String str2) {
        // The two-text constructor marks the color unset with -1 and uses the default button
        // label.
        this.color = -1;
        this.title = str;
        this.message = str2;
        this.buttonLabel = "Got It";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate because it must be in place before the dialog itself is
        // created.
        setStyle(STYLE_NORMAL, 2132082699);
        if (bundle != null) {
            this.title = bundle.getString("title");
            this.message = bundle.getString("message");
            this.buttonLabel = bundle.getString("buttonLabel");
            this.color = bundle.getInt("color");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("title", this.title);
        bundle.putString("message", this.message);
        bundle.putString("buttonLabel", this.buttonLabel);
        bundle.putInt("color", this.color);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558438, viewGroup, false);
        Button button = (Button) inflate.findViewById(R.id.ok_btn);
        TextView textView = (TextView) inflate.findViewById(R.id.title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.subtitle);
        // The cast requires the button's background to be a GradientDrawable; setColor then
        // replaces its fill.
        GradientDrawable gradientDrawable = (GradientDrawable) button.getBackground();
        int i = this.color;
        // -1 means no explicit color was given
        if (i == -1) {
            i = Color.parseColor(AppRoutes.secondaryColor);
        }
        gradientDrawable.setColor(i);
        textView.setText(this.title);
        textView2.setText(this.message);
        button.setText(this.buttonLabel);
        // Click code 28 with this fragment decides what the button does.
        button.setOnClickListener(new ClickHandler(28, this));
        return inflate;
    }

    @Override
    public final void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        // Replaces the window background with the color resource 2131099658.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(2131099658)));
    }

    /**
     * Sets every field directly; passing -1 as the color still falls back to the secondary color
     * in onCreateView.
     */
    public MessageDialogFragment(String str, int i, String str2, String str3) {
        this.title = str;
        this.message = str2;
        this.buttonLabel = str3;
        this.color = i;
    }
}
