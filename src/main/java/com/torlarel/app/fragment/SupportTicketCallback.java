/*
 * Handles the result of a support-ticket request made from a CouponRedeemFragment dialog, using
 * the dialog views passed in at construction. On a response with HTTP status 409, the dialog is
 * turned into a response panel filled from the optional AppConfig feedback texts, and the action
 * button gets a new click handler. Any other status shows a toast and leaves the dialog as it is.
 * Each path re-enables the action button, but only while the fragment is attached. On a network
 * failure, the fragment's redeem tracker is notified as well, if it has one.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.chat.sync.ChatActionHandler;
import app.clicks.ClickHandler2;

import com.torlarel.app.R;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.AppVersion;

public final class SupportTicketCallback implements retrofit2.Callback {
	public final CouponRedeemFragment fragment;
	public final Button closeButton;
	public final TextView titleView;
	public final AppVersion.AppConfig appConfig;
	public final ScrollView scrollView;
	public final TextView subtitleView;
	/**
	 * This is the view searched for tvResponse when the response panel is shown.
	 */
	public final View container;
	public final Button actionButton;
	/**
	 * Its elevation is set to zero once the response panel is shown.
	 */
	public final LinearLayout cardLayout;
	public final Dialog dialog;

	public SupportTicketCallback(CouponRedeemFragment couponRedeemFragment, Button btnClose, TextView tvTitle, AppVersion.AppConfig appConfig1, ScrollView scrollView, TextView tvSubtitle, View viewResponse, Button btnAction, LinearLayout container, Dialog dialog) {
		this.fragment = couponRedeemFragment;
		this.closeButton = btnClose;
		this.titleView = tvTitle;
		this.appConfig = appConfig1;
		this.scrollView = scrollView;
		this.subtitleView = tvSubtitle;
		this.container = viewResponse;
		this.actionButton = btnAction;
		this.cardLayout = container;
		this.dialog = dialog;
	}

	@Override
	public final void onFailure(retrofit2.Call call, Throwable th) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
		CouponRedeemFragment fragment1 = this.fragment;
		// The button is made clickable again only while the fragment is still added to its
		// activity.
		if (fragment1.isAdded()) {
			this.actionButton.setClickable(true);
		}
		ChatActionHandler redeemTracker = fragment1.redeemTracker;
		if (redeemTracker != null) {
			// The tracker's target is cast to NavigationBaseActivity, so any other target type
			// throws ClassCastException here. The second argument is always null on this path.
			NavigationBaseActivity.markDiscountRedeemed((NavigationBaseActivity) redeemTracker.target, null);
		}
	}

	@Override
	public final void onResponse(retrofit2.Call call, retrofit2.Response networkResponse) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
		// The status code is read from the raw OkHttp response, so it is checked before any body
		// is parsed.
		okhttp3.Response errorBody = networkResponse.raw();
		Button btnClose = this.actionButton;
		// Only status 409 leads to the response panel. Every other code, including 2xx, shows the
		// failure toast.
		if (errorBody.code() != 409) {
			CouponRedeemFragment fragment = this.fragment;
			if (fragment.getActivity() != null) {
				Toast.makeText(fragment.getActivity(), "Failed to submit support ticket", Toast.LENGTH_SHORT).show();
			}
		} else {
			this.closeButton.setVisibility(View.GONE);
			TextView tvSubtitle = this.titleView;
			AppVersion.AppConfig appConfig = this.appConfig;
			// With a null appConfig, each text setter gets null, which TextView shows as empty
			// text.
			tvSubtitle.setText(appConfig != null ? appConfig.getFeedbackTitle() : null);
			this.scrollView.setVisibility(View.GONE);
			// INVISIBLE keeps the subtitle's space in the layout, while GONE on the scroll view
			// and the close button gives up theirs.
			this.subtitleView.setVisibility(View.INVISIBLE);
			View view = this.container.findViewById(R.id.tvResponse);
			((TextView) view).setText(appConfig != null ? appConfig.getFeedbackCopy() : null);
			btnClose.setText(appConfig != null ? appConfig.getFeedbackButton() : null);
			((TextView) view).setBackgroundResource(0);
			this.cardLayout.setElevation(0.0F);
			CouponRedeemFragment fragment2 = this.fragment;
			// The icon is placed above the title text, which is the top slot of the compound
			// drawables.
			tvSubtitle.setCompoundDrawablesWithIntrinsicBounds(null, tvSubtitle.getContext().getDrawable(2131231207), null, null);
			// This replaces the action button's earlier listener, so the button now carries out
			// the response panel's action.
			btnClose.setOnClickListener(new ClickHandler2(this.dialog, 23, fragment2));
		}
		// The button is re-enabled after both branches, so a toast failure also lets the user
		// retry.
		if (this.fragment.isAdded()) {
			btnClose.setClickable(true);
		}
	}
}
