package com.torlarel.app.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlarel.app.model.AppVersion;

import app.core.SessionStore;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import retrofit2.Callback;

/**
 * Submit button of the "report a problem" dialog that ClickHandler2 builds for a coupon (kind 0,
 * a CouponRedeemFragment) or a redeem screen (kind 1, a RedeemFragment): the checked reason is sent
 * as a support ticket, and the answer switches the dialog to its response view
 * (SupportTicketCallback / SupportTicketCallback2). Without a checked reason nothing is sent.
 */
public final class ReportSubmitListener implements View.OnClickListener {
    public final RadioGroup radioGroup;
    public final Object controller;
    public final Button submitButton;
    public final View root;
    public final Button cancelButton;
    public final TextView titleView;
    public final AppVersion.AppConfig config;
    public final ScrollView scrollView;
    public final TextView categoryView;
    public final LinearLayout scrollIndicator;
    public final Dialog dialog;
    public final int kind;

    public ReportSubmitListener(RadioGroup radioGroup, Object controller, Button submitButton, View root, Button cancelButton,
                                TextView titleView, AppVersion.AppConfig config, ScrollView scrollView, TextView categoryView,
                                LinearLayout scrollIndicator, Dialog dialog, int kind) {
        this.radioGroup = radioGroup;
        this.controller = controller;
        this.submitButton = submitButton;
        this.root = root;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.config = config;
        this.scrollView = scrollView;
        this.categoryView = categoryView;
        this.scrollIndicator = scrollIndicator;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Radio button ids are their option's index (ClickHandler2), so -1 means none is checked.
        int checked = radioGroup.getCheckedRadioButtonId();
        if (checked == -1) {
            Toast.makeText(view.getContext(), "Please select a reason", Toast.LENGTH_SHORT).show();
            return;
        }
        String reason = ((RadioButton) radioGroup.findViewById(checked)).getText().toString();
        TorlarelApi api = NotificationRegistrar.rtService;
        if (api == null) {
            return;
        }
        // The button stays disabled until the answer arrives; the callbacks enable it again.
        submitButton.setClickable(false);
        String email = SessionStore.getUser().getUserData().getEmail();
        Callback callback;
        if (kind == 1) {
            callback = new SupportTicketCallback2((RedeemFragment) controller, cancelButton, titleView, config, scrollView,
                    categoryView, root, submitButton, scrollIndicator, dialog);
        } else {
            callback = new SupportTicketCallback((CouponRedeemFragment) controller, cancelButton, titleView, config, scrollView,
                    categoryView, root, submitButton, scrollIndicator, dialog);
        }
        api.submitSupportTicket(String.valueOf(titleView.getText()), reason, reason, email, null, null).enqueue(callback);
    }
}
