/*
 * Shows a styled dialog whose single button is tinted with the app's primary color; the button's
 * click goes to ClickHandler kind 17, and setupDialog gives the window its own background color.
 */
package app.carwash;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.clicks.ClickHandler;
import app.core.AppRoutes;
import androidx.fragment.app.DialogFragment;

public class ColorDialogFragment extends DialogFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, 2132082699);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558438, viewGroup, false);
        Button button = (Button) inflate.findViewById(2131361995);
        ((GradientDrawable) button.getBackground()).setColor(Color.parseColor(AppRoutes.primaryColor));
        button.setOnClickListener(new ClickHandler(17, this));
        return inflate;
    }

    @Override
    public final void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        // Replaces the window background with a color resolved from the fragment's context.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(requireContext().getColor(2131099658)));
    }

    /** Closes the dialog (its button's click). */
    public final void dismissDialog() {
        dismiss();
    }
}
