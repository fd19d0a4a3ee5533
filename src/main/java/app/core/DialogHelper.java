/*
 * Static factory for the app's dialogs. Several start from a builder made by createBaseBuilder, or
 * from an inlined copy of its setup, store a Q5 subclass (DialNumberAction, MapNavigationAction,
 * CancelCallbackAction or DismissAction) in builder.s and show an m_2 built from it. Others
 * inflate a layout into a plain Dialog or a BottomSheetDialog, tint it with the primary color and
 * wire its buttons to DialogActionListener, DismissDialogListener or ClickHandler2. Outcomes reach
 * callers through the DialogCallback or handler they pass in; openUrl and openLink route links
 * instead of showing a dialog.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.torlarel.app.model.AppVersion;

import L4.j;
import L4.m_2;
import di.FragmentContextWrapper;
import app.bridge.MultiplexHandler;
import app.clicks.ClickHandler2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.binding.DetailBinding2;
import androidx.fragment.app.FragmentActivity;
import app.util.s6_2;

public abstract class DialogHelper {
    /**
     * DialNumberAction decides what happens next: its c opens the dialer for number and its b
     * cancels.
     */
    public static void showDialPrompt(String number, FragmentActivity activity) {
        j builder = createBaseBuilder(activity);
        builder.b = builder.a.getText(2132017161);
        builder.k = builder.a.getText(2132017160);
        builder.a(2132017166);
        builder.m = builder.a.getText(2132017152);
        builder.s = new DialNumberAction(number, activity);
        new m_2(builder).show();
    }

    /**
     * Same shape as showDialPrompt, with MapNavigationAction carrying the coordinates to a maps
     * intent.
     */
    public static void showMapPrompt(double lat, double lng, FragmentActivity activity) {
        j builder = createBaseBuilder(activity);
        builder.b = builder.a.getText(2132017192);
        builder.k = builder.a.getText(2132017191);
        builder.a(2132017168);
        builder.m = builder.a.getText(2132017152);
        builder.s = new MapNavigationAction(lat, lng, activity);
        new m_2(builder).show();
    }

    /**
     * Shared starting point for the builder dialogs: resolves color values against the builder's
     * context, sets the L, M, N and O flags and clears u and v, leaving the texts and the action
     * to the caller. showErrorDialog and showWarningDialog repeat these steps inline with other
     * resources.
     */
    public static j createBaseBuilder(Context context) {
        j builder = new j(context);
        builder.E = U1.g_2.c(2131099664, builder.a);
        builder.i = U1.g_2.c(2131099652, builder.a);
        builder.L = true;
        builder.j = U1.g_2.c(2131099652, builder.a);
        builder.M = true;
        builder.o = s6_2.g(2131099652, builder.a);
        builder.N = true;
        builder.p = s6_2.g(2131100586, builder.a);
        builder.O = true;
        builder.u = false;
        builder.v = false;
        return builder;
    }

    /**
     * The callback may be null, and CancelCallbackAction then only cancels. The second text is
     * always "No, Thanks", whatever the caller wants.
     */
    public static void showConfirmDialog(String title, String message, Context context, DialogCallback callback) {
        j builder = createBaseBuilder(context);
        builder.b = title;
        builder.k = message;
        builder.a(2132017157);
        builder.m = "No, Thanks";
        builder.s = new CancelCallbackAction(callback);
        new m_2(builder).show();
    }

    /**
     * onConfirm can only come from the yes button; the no button just dismisses, so onCancel is
     * never called from this dialog.
     */
    public static void showDeleteMessagesDialog(boolean useGlobal, Context context, DialogCallback callback) {
        Dialog dlg = new Dialog(context, 2132083028);
        dlg.setContentView(2131558466);
        dlg.show();
        TextView tv = dlg.findViewById(2131363294);
        // Index 1 of getCompoundDrawables is the top drawable; if the view has none this line
        // throws a NullPointerException. SRC_IN repaints it in the primary color while keeping its
        // shape.
        tv.getCompoundDrawables()[1].setColorFilter(android.graphics.Color.parseColor(AppRoutes.primaryColor), android.graphics.PorterDuff.Mode.SRC_IN);
        // When false, the text view keeps the text it was inflated with.
        if (useGlobal) {
            tv.setText("Are you sure you \nwant to delete all messages?");
        }
        // Both buttons' backgrounds are reached by id; the yes button's background is cast to
        // GradientDrawable to recolor it, and Color.parseColor throws IllegalArgumentException if
        // AppRoutes.primaryColor is not a valid color string.
        Button btnYes = dlg.findViewById(2131362205);
        Button btnNo = dlg.findViewById(2131362149);
        ((android.graphics.drawable.GradientDrawable) btnYes.getBackground()).setColor(android.graphics.Color.parseColor(AppRoutes.primaryColor));
        // Action 2 dismisses the dialog first and then calls onConfirm if a callback was given.
        btnYes.setOnClickListener(new DialogActionListener(dlg, callback, 2));
        // Action 3 of DismissDialogListener only dismisses.
        btnNo.setOnClickListener(new DismissDialogListener(dlg, 3));
    }

    public static void showAnimatedDialog(String title, String subtitle, int animResId, Context context, DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(2131558468, null);
        Dialog dlg = new Dialog(context, 2132083028);
        dlg.setContentView(view);
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(2131099658)));
        dlg.getWindow().setWindowAnimations(2132082988);
        dlg.show();
        TextView tvTitle = dlg.findViewById(2131362870);
        tvTitle.setText(title);
        TextView tvSubtitle = dlg.findViewById(2131361955);
        // An empty subtitle leaves the view's visibility as inflated; a null subtitle throws here.
        if (!subtitle.isEmpty()) {
            tvSubtitle.setVisibility(android.view.View.VISIBLE);
            tvSubtitle.setText(subtitle);
        }
        android.widget.Button btnOK = dlg.findViewById(2131361995);
        ((android.graphics.drawable.GradientDrawable) btnOK.getBackground()).setColor(android.graphics.Color.parseColor(AppRoutes.primaryColor));
        // Action 3 falls into DialogActionListener's default branch: dismiss, then onConfirm if a
        // callback was given.
        btnOK.setOnClickListener(new DialogActionListener(dlg, callback, 3));
        LottieAnimationView lottieView = dlg.findViewById(2131361916);
        // Passing -1 leaves the view's existing animation in place.
        if (animResId != -1) {
            lottieView.setAnimation(animResId);
        }
        // Tint every layer of the animation with the primary color
        com.airbnb.lottie.SimpleColorFilter colorValue = new com.airbnb.lottie.SimpleColorFilter(android.graphics.Color.parseColor(AppRoutes.primaryColor));
        com.airbnb.lottie.model.KeyPath keyPath = new com.airbnb.lottie.model.KeyPath("**");
        com.airbnb.lottie.value.LottieValueCallback<ColorFilter> colorFilter = new com.airbnb.lottie.value.LottieValueCallback<>(colorValue);
        ColorFilter f = com.airbnb.lottie.LottieProperty.COLOR_FILTER;
        lottieView.addValueCallback(keyPath, f, colorFilter);
        // When the animation ends, mode 0 of FadeAnimatorListener animates both text views to full
        // opacity.
        FadeAnimatorListener animListener = new FadeAnimatorListener(tvTitle, tvSubtitle);
        lottieView.addAnimatorListener(animListener);
    }

    /**
     * Bottom-sheet variant with one button; what a click does is set by ClickHandler2, which gets
     * the dialog, code 4 and handler.
     */
    public static void showButtonDialog(String title, String buttonText, FragmentContextWrapper context, MultiplexHandler handler) {
        View view = LayoutInflater.from(context).inflate(2131558467, null);
        BottomSheetDialog dlg = new BottomSheetDialog(context, 2132082699);
        dlg.setContentView(view);
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(2131099658)));
        dlg.show();
        // Views are found on the inflated view, which setContentView placed into the sheet.
        TextView tvTitle = view.findViewById(2131362870);
        tvTitle.setText(title);
        android.widget.Button btn = view.findViewById(2131362158);
        btn.setText(buttonText);
        btn.setOnClickListener(new ClickHandler2(dlg, 4, handler));
    }

    /**
     * Same setup as createBaseBuilder except that i uses the resource also given to p;
     * DismissAction(0) makes both of its overrides just cancel.
     */
    public static void showErrorDialog(Context context, String message) {
        j builder = new j(context);
        builder.E = U1.g_2.c(2131099664, builder.a);
        builder.i = U1.g_2.c(2131100586, builder.a);
        builder.L = true;
        builder.j = U1.g_2.c(2131099652, builder.a);
        builder.M = true;
        builder.o = s6_2.g(2131099652, builder.a);
        builder.N = true;
        builder.p = s6_2.g(2131100586, builder.a);
        builder.O = true;
        builder.u = false;
        builder.v = false;
        builder.b = "Error";
        builder.k = message;
        builder.a(2132017157);
        builder.s = new DismissAction(0);
        new m_2(builder).show();
    }

    /**
     * Tells the user this version must be updated before the app can go on; its one button opens
     * the app's store page.
     */
    public static void showAppVersionUpdateDialog(Context context) {
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle("Update required")
                .setMessage("A new version of the app is available. Please update to continue.")
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> {
                    try {
                        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                                android.net.Uri.parse("market://details?id=" + context.getPackageName())));
                    } catch (android.content.ActivityNotFoundException e) {
                        // No app can open the store page; the dialog simply closes.
                    }
                })
                .show();
    }

    /**
     * Opens a url inside the app when the activity routes urls (RouteListener: the in-app web view),
     * otherwise in the browser. A null activity or url does nothing.
     */
    public static void openUrl(FragmentActivity activity, String url) {
        if (activity == null || url == null) {
            return;
        }
        if (activity instanceof com.torlarel.app.fragment.RouteListener) {
            ((com.torlarel.app.fragment.RouteListener) activity).onOpenUrl(url);
        } else {
            // If no activity can open the url, startActivity throws ActivityNotFoundException out
            // to the caller.
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
        }
    }

    /** Opens a link the same way as openUrl; the title, flags and extras are not needed for that. */
    public static void openLink(String link, String title, int flags, FragmentActivity activity, Object extras) {
        openUrl(activity, link);
    }

    /**
     * Returns an already shown, indeterminate spinner dialog; the caller keeps the reference and
     * has to dismiss it.
     */
    public static Dialog createProgressDialog(Context context) {
        Dialog dlg = new Dialog(context);
        // Feature 1 is Window.FEATURE_NO_TITLE; window features have to be requested before
        // setContentView, or Android throws.
        dlg.requestWindowFeature(1);
        dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A transparent background plus a light 0.1 dim keeps the screen behind mostly visible.
        dlg.getWindow().setDimAmount(0.1f);
        dlg.setContentView(2131558469);
        ((android.widget.ProgressBar) dlg.findViewById(2131363027)).setIndeterminateTintList(android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor(AppRoutes.primaryColor)));
        dlg.show();
        return dlg;
    }

    /**
     * Inline builder setup like showErrorDialog, but i, o and p all use the same resource;
     * DismissAction(1) also just cancels. DialNumberAction and MapNavigationAction call this when
     * no app takes their intent.
     */
    public static void showWarningDialog(String title, String message, FragmentActivity activity) {
        j builder = new j(activity);
        builder.E = U1.g_2.c(2131099664, builder.a);
        builder.i = U1.g_2.c(2131099660, builder.a);
        builder.L = true;
        builder.j = U1.g_2.c(2131099652, builder.a);
        builder.M = true;
        builder.o = s6_2.g(2131099660, builder.a);
        builder.N = true;
        builder.p = s6_2.g(2131099660, builder.a);
        builder.O = true;
        builder.u = false;
        builder.v = false;
        builder.b = title;
        builder.k = message;
        builder.a(2132017157);
        builder.s = new DismissAction(1);
        new m_2(builder).show();
    }

    /**
     * Shows a dialog that cannot be cancelled, with a tinted icon, a message whose email addresses
     * are highlighted, a primary button that calls onConfirm and an optional secondary button that
     * calls onCancel; each button runs its callback and then dismisses.
     */
    public static void showStyledDialog(Context context, int iconRes, String title, String message, String primaryBtnText, String secondaryBtnText, DialogCallback callback) {
        Dialog dlg = new Dialog(context, 2132083028);
        DetailBinding2 binding = DetailBinding2.inflateDetail(LayoutInflater.from(context));
        dlg.setContentView((ConstraintLayout) binding.rootView);
        dlg.show();
        // Set after show; from then on only the two buttons close the dialog.
        dlg.setCancelable(false);
        String colorStr;
        AppVersion appVersion = SessionStore.getAppVersion();
        // Uses the primary color from SessionStore's AppVersion; any null link in that chain, or
        // an empty string, falls back to AppRoutes.primaryColor.
        if (appVersion != null && appVersion.getColors() != null && appVersion.getColors().getPrimary() != null && !appVersion.getColors().getPrimary().isEmpty()) {
            colorStr = appVersion.getColors().getPrimary();
        } else {
            colorStr = AppRoutes.primaryColor;
        }
        int color = android.graphics.Color.parseColor(colorStr);
        ImageView iv = (ImageView) binding.iconView;
        iv.setColorFilter(color);
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(context)
                .as(android.graphics.drawable.Drawable.class);
        // Glide loads the drawable resource iconRes into the view, and the color filter set above
        // stays on the ImageView.
        request.load(Integer.valueOf(iconRes)).into(iv);
        android.widget.Button btnPrimary = (Button) binding.firstView;
        ((android.graphics.drawable.GradientDrawable) btnPrimary.getBackground()).setColor(android.graphics.Color.parseColor(colorStr));
        TextView tvFooter = (TextView) binding.footerText;
        // The title argument fills footerText, while the message below fills titleView.
        tvFooter.setText(title);
        // Highlight every email address in the message
        java.util.regex.Matcher matcher = android.util.Patterns.EMAIL_ADDRESS.matcher(message);
        SpannableString span = new SpannableString(message);
        while (matcher.find()) {
            String email = matcher.group();
            int start = matcher.start();
            span.setSpan(new ForegroundColorSpan(android.graphics.Color.parseColor(colorStr)), start, email.length() + start, 33);
            span.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(2131165396)), start, email.length() + start, 33);
            span.setSpan(new StyleSpan(1), start, email.length() + start, 33);
        }
        binding.titleView.setText(span);
        // primaryBtnText must be non-null; an empty string keeps the button's inflated text.
        if (!primaryBtnText.isEmpty()) {
            btnPrimary.setText(primaryBtnText);
        }
        // Action 0 calls onConfirm, then dismisses; the callback may be null.
        btnPrimary.setOnClickListener(new DialogActionListener(callback, dlg, 0));
        Button btnSecondary = (Button) binding.secondView;
        // With null the secondary button keeps its inflated visibility; its listener below is
        // attached either way.
        if (secondaryBtnText != null) {
            btnSecondary.setText(secondaryBtnText);
            btnSecondary.setVisibility(android.view.View.VISIBLE);
        }
        btnSecondary.setOnClickListener(new DialogActionListener(callback, dlg, 1));
    }
}
