/*
 * Handles the server's answer to the email check. Only an accepted address leads on to the ticket
 * request, whose answer goes to a new callback. Both paths first make sure the fragment's view
 * still exists, and any outcome that does not send a ticket leaves the submit control clickable
 * again.
 */
package tasks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.fragment.FeedbackFragment;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.ValidateEmailData;

import app.core.DialogHelper;
import app.features.TaggedHolder;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the feedback form's email check (kind 14, FormSubmitClickListener): an address the
 * server accepts sends the support ticket (subject = category title, message = issue body,
 * reason = chosen option, store address from the form), answered by TaggedHolder kind 15; a
 * rejected one shows the email error and re-enables the submit button.
 */
public final class ExperimentTask implements Callback {
    public final FeedbackFragment fragment;
    public final String subject;
    public final String message;
    public final String reason;
    public final String email;
    public final int kind;

    public ExperimentTask(FeedbackFragment fragment, String subject, String message, String reason, String email, int kind) {
        this.fragment = fragment;
        this.subject = subject;
        this.message = message;
        this.reason = reason;
        this.email = email;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A null binding means the fragment's view is gone, so the answer is dropped: no error is
        // shown and no ticket is sent.
        if (fragment.binding == null) {
            return;
        }
        BaseResponse2 body = (BaseResponse2) response.body();
        ValidateEmailData data = body == null ? null : (ValidateEmailData) body.getData();
        // The address counts as rejected when the HTTP status is not 2xx, when the body or its
        // data is missing, or when the status is false or null, since Boolean.TRUE.equals treats
        // null as false.
        if (!response.isSuccessful() || data == null || !Boolean.TRUE.equals(data.getStatus())) {
            ((TextInputLayout) fragment.binding.optionLayout).setError("Please provide a valid email address.");
            ((View) fragment.binding.primaryImage).setClickable(true);
            return;
        }
        // The progress dialog is created before the request and passed on to the ticket's callback
        // together with the fragment.
        Dialog dialog = DialogHelper.createProgressDialog(fragment.requireActivity());
        // The result is unused, but the call throws NullPointerException when serviceHolder is
        // null, so no request is sent in that case.
        fragment.serviceHolder.getClass();
        TorlarelApi api = NotificationRegistrar.rtService;
        // The store address is read from the form when the answer arrives, not when the check
        // started.
        String address = ((TextView) fragment.binding.contentView).getText().toString();
        api.submitSupportTicket(subject, message, reason, email, null, address)
                .enqueue((Callback) new TaggedHolder(15, fragment, dialog, false));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (fragment.binding != null) {
            ((View) fragment.binding.primaryImage).setClickable(true);
        }
        // requireContext would throw once the fragment is detached, so the error dialog is skipped
        // then.
        if (fragment.getContext() != null) {
            DialogHelper.showErrorDialog(fragment.requireContext(), "Sorry, we\u2019re experiencing a communication error at this time. Please try again.");
        }
    }
}
