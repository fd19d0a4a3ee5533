/*
 * Handles the network result of a request started from RedeemFragment's dialog and reshapes the
 * dialog's views on an HTTP 409 reply. On 409 it hides the scroll content, the hint and one
 * button. It then swaps the title, copy and button text for the config's feedback strings, adds an
 * icon above the title and rewires the action button. Any other code shows a short failure toast.
 * On failure, the activity held by toolbarHolder is notified through markDiscountRedeemed with
 * null.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.chat.sync.ChatActionHandler;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.AppVersion;

public final class SupportTicketCallback2 implements retrofit2.Callback {
    public final AppVersion.AppConfig config;
    public final Button actionButton;
    public final View contentView;
    public final LinearLayout containerLayout;
    public final Dialog dialog;
    public final RedeemFragment fragment;
    public final Button hideButton;
    public final TextView hintView;
    public final ScrollView scrollView;
    public final TextView titleView;

    public SupportTicketCallback2(RedeemFragment redeemFragment, Button button, TextView textView, AppVersion.AppConfig appConfig, ScrollView scrollView, TextView textView2, View view, Button button2, LinearLayout linearLayout, Dialog dialog) {
        this.fragment = redeemFragment;
        this.hideButton = button;
        this.titleView = textView;
        this.config = appConfig;
        this.scrollView = scrollView;
        this.hintView = textView2;
        this.contentView = view;
        this.actionButton = button2;
        this.containerLayout = linearLayout;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable th2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        RedeemFragment redeemFragment = this.fragment;
        // The action button is re-enabled only while the fragment is attached, but the notice
        // below is sent either way.
        if (redeemFragment.isAdded()) {
            this.actionButton.setClickable(true);
        }
        ChatActionHandler chatActionHandler = redeemFragment.toolbarHolder;
        if (chatActionHandler != null) {
            // The cast assumes the handler's target is a NavigationBaseActivity.
            NavigationBaseActivity.markDiscountRedeemed((NavigationBaseActivity) chatActionHandler.target, null);
        }
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response networkResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        Button button = this.actionButton;
        RedeemFragment redeemFragment = this.fragment;
        // A detached fragment returns early, so no views are touched and the action button's
        // clickable state is left as it was.
        if (!redeemFragment.isAdded()) {
            return;
        }
        int i = networkResponse.code();
        // Only 409 takes the view-changing path; every other code, including 200, shows the
        // failure toast.
        if (i != 409) {
            Toast.makeText(redeemFragment.getActivity(), "Failed to submit support ticket", Toast.LENGTH_SHORT).show();
        } else {
            this.hideButton.setVisibility(View.GONE);
            AppVersion.AppConfig appConfig = this.config;
            // A null config gives null title, copy and button text.
            String feedbackTitle = appConfig != null ? appConfig.getFeedbackTitle() : null;
            TextView textView = this.titleView;
            textView.setText(feedbackTitle);
            this.scrollView.setVisibility(View.GONE);
            this.hintView.setVisibility(View.INVISIBLE);
            TextView textView2 = (TextView) this.contentView.findViewById(2131363234);
            textView2.setText(appConfig != null ? appConfig.getFeedbackCopy() : null);
            button.setText(appConfig != null ? appConfig.getFeedbackButton() : null);
            // Resource 0 removes the copy view's background, and zero elevation removes the
            // container's shadow.
            textView2.setBackgroundResource(0);
            this.containerLayout.setElevation(0.0f);
            textView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, redeemFragment.requireContext().getDrawable(2131231207), (Drawable) null, (Drawable) null);
            // Replaces the button's earlier click listener with one built from the dialog and the
            // fragment.
            button.setOnClickListener(new app.clicks.ClickHandler2(this.dialog, 25, redeemFragment));
        }
        if (redeemFragment.isAdded()) {
            this.actionButton.setClickable(true);
        }
    }
}
