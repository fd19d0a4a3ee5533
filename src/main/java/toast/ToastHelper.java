package toast;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import app.core.AppRoutes;

import com.google.android.material.snackbar.Snackbar;

/**
 * Gives the app's snackbars their look: the app's primary colour as background, white message
 * text on up to three lines, and a white action button.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void applyStyle(Context context, Snackbar snackbar) {
        snackbar.getView().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
        snackbar.setTextColor(Color.WHITE);
        snackbar.setActionTextColor(Color.WHITE);
        TextView message = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (message != null) {
            message.setMaxLines(3);
        }
    }
}
