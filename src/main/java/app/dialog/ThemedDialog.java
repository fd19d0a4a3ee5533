/*
 * Wraps an AndroidX AlertDialog that is built lazily for a given activity, together with a style
 * and a background color chosen at construction. The color is the caller's value when one is
 * given; otherwise it follows the color theme read from ReplayConfigProvider. showDialog and
 * dismissDialog each check isShowing first, so repeated calls never show or dismiss twice.
 */
package app.dialog;

import app.dispatch4.ReplayConfigProvider;


import app.wrapper.ColorTheme;

import app.lambda.DispatchLambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.util.ThemeUtils;

public final class ThemedDialog {
    public final int style;

    public final Lazy dialog$delegate;

    public final int backgroundColor;
    public final String baseMessage;


    public ThemedDialog(FragmentActivity activity, Integer customBackgroundColor, int style, String baseMessage) {
        this.style = style;
        this.baseMessage = baseMessage;
        int color;
        if (customBackgroundColor != null) {
            color = customBackgroundColor;
        } else {
            ReplayConfigProvider configProvider = ReplayConfigProvider.getInstance();
            // light gray on the dark theme, black otherwise
            color = configProvider.colorTheme == ColorTheme.InstabugColorThemeDark ? -3355444 : -16777216;
        }
        this.backgroundColor = color;
        // Kotlin's lazy runs the DispatchLambda initializer only once, on the first getDialog
        // call, and hands back the same dialog on every later call.
        this.dialog$delegate = LazyKt.lazy(new DispatchLambda(this, 4, activity));
    }

    public final void dismissDialog() {
        // getDialog runs before the showing check, so dismissing also creates the dialog if it did
        // not exist yet.
        AlertDialog dialog = this.getDialog();
        if (this.isDialogShowing()) {
            dialog.dismiss();
        }
    }

    private final AlertDialog getDialog() {
        return (AlertDialog) this.dialog$delegate.getValue();
    }

    public final boolean isDialogShowing() {
        return this.getDialog().isShowing();
    }

    public final void showDialog() {
        // The config provider is refreshed before the dialog is fetched and again afterwards,
        // whether or not show actually ran.
        ReplayConfigProvider.refresh();
        AlertDialog dialog = this.getDialog();
        if (!this.isDialogShowing()) {
            dialog.show();
        }
        ReplayConfigProvider.refresh();
    }

}
