package com.torlarel.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;

import app.handler.MultiTypeHandler;

/**
 * Signs a loyalty card's account in (loyalty/extra/card/auth) from the dialog's username and
 * password fields, for the card number typed into the owning LoyaltyCardFragment3.
 */
public final class FeatureRequestClickListener implements View.OnClickListener {
	
	public final AlertDialog alertDialog;
	public final Dialog dialog;
	public final EditText bodyInput;
	public final MultiTypeHandler presenter;
	public final TextView statusView;
	public final EditText titleInput;
	
	public FeatureRequestClickListener(MultiTypeHandler handler, Dialog dialog, EditText etTitle, EditText etBody, AlertDialog alertDialog, TextView tvStatusView) {
		this.presenter = handler;
		this.dialog = dialog;
		this.titleInput = etTitle;
		this.bodyInput = etBody;
		this.alertDialog = alertDialog;
		this.statusView = tvStatusView;
	}
	
	@Override
	public final void onClick(View view) {

		MultiTypeHandler handler = this.presenter;
		handler.getClass();
		Dialog dialog = this.dialog;
		// The progress dialog is shown before the request. The response handler receives this
		// dialog, the alert dialog and the status view.
		dialog.show();
		LoyaltyCardFragment3 fragment = (LoyaltyCardFragment3) handler.secondary;
		fragment.rtServiceHolder.getClass();
		TorlarelApi rtService = NotificationRegistrar.rtService;
		// An uninitialised shared API client throws instead of dropping the request; the
		// PIN argument is always sent empty.
		if (rtService != null) {
			rtService.authenticateLoyaltyCard(fragment.cardNumberInput.getText().toString(), "", this.titleInput.getText().toString(), this.bodyInput.getText().toString()).enqueue(new com.instabug.featuresrequest.ui.custom.n_2(handler, dialog, this.alertDialog, this.statusView, 13));
		} else {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rtService");
			throw null;
		}

	}
}
