/*
 * Handles clicks on the registration form: index 0 and 1 open the two autocomplete dropdowns, and
 * any other index submits the form. Submission reads the owner fragment's fields and sends them
 * with the access token through the static TorlarelApi. The fragment and the dialog created here
 * are handed to a MultiTypeCallback that receives the result.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;

import app.callbacks.MultiTypeCallback;
import app.core.DialogHelper;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import kotlin.jvm.internal.Intrinsics;

public final class FormClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; RegistrationFragment passes 0, 1 and 2.
     */
    public final int index;

    public final RegistrationFragment owner;

    public FormClickListener(RegistrationFragment owner, int index) {
        this.index = index;

        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AutoCompleteTextView primaryDropdown = this.owner.primaryDropdown;
                primaryDropdown.showDropDown();
                return;

            case 1:
                AutoCompleteTextView secondaryDropdown = this.owner.secondaryDropdown;
                secondaryDropdown.showDropDown();
                return;

            // Every index other than 0 and 1 lands here, not only 2.
            default:
                RegistrationFragment registrationFragment = this.owner;

                Dialog progressDialog = DialogHelper.createProgressDialog(registrationFragment.getActivity());
                // Fails with a NullPointerException when the registrar was never injected.
                registrationFragment.service.getClass();
                TorlarelApi rtService = NotificationRegistrar.rtService;
                // A null API aborts the click with an uninitialized-property exception before any
                // request is sent.
                if (rtService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rtService");
                    throw null;
                }
                // Arguments are positional, so reordering them changes which value the server gets
                // in each slot. They follow the views bound in RegistrationFragment: first_name,
                // middle_name, last_name, unit_no, address_1, state, zip, city_name, address_id,
                // dob, then the token.
                rtService.updateLoyaltyProfile(
                                registrationFragment.primaryDropdown.getText().toString(),
                                registrationFragment.secondField.getText().toString(),
                                registrationFragment.thirdField.getText().toString(),
                                registrationFragment.fourthField.getText().toString(),
                                registrationFragment.fifthField.getText().toString(),
                                registrationFragment.secondaryDropdown.getText().toString(),
                                registrationFragment.sixthField.getText().toString(),
                                registrationFragment.seventhField.getText().toString(),
                                registrationFragment.eighthField.getText().toString(),
                                registrationFragment.dateField.getText().toString(),
                                registrationFragment.accessToken)
                        .enqueue((retrofit2.Callback) new MultiTypeCallback(12, registrationFragment, progressDialog, false));
                return;
        }
    }
}
