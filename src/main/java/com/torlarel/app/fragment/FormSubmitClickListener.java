/*
 * Handles clicks on the feedback form. Kinds 0 to 2 clear the error on the email, issue-body and
 * issue-option layouts when those fields are tapped. Any other kind validates the whole form and,
 * if it passes, calls checkEmail with an ExperimentTask callback carrying the form values.
 */
package com.torlarel.app.fragment;

import android.util.Patterns;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import tasks.ExperimentTask;

public final class FormSubmitClickListener implements View.OnClickListener {
   /**
    * Set by the creator: 0, 1 and 2 name the layout whose error to clear, and any other value
    * means submit.
    */
   public final int kind;
   public final FeedbackFragment fragment;

   public FormSubmitClickListener(FeedbackFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            ((TextInputLayout)this.fragment.binding.optionLayout).setError((CharSequence)null);
            break;
         case 1:
            ((TextInputLayout)this.fragment.binding.footerButton).setError((CharSequence)null);
            break;
         case 2:
            ((TextInputLayout)this.fragment.binding.titleText).setError((CharSequence)null);
            break;
         default:
            FeedbackFragment fragment = this.fragment;

            String pendingValue = fragment.pendingValue;
            String issueBody = ((TextInputEditText)fragment.binding.footerLayout).getEditableText().toString();
            String option = ((AutoCompleteTextView)fragment.binding.footerText).getText().toString();
            ((Button)fragment.binding.primaryImage).setClickable(false);
            String email = ((TextInputEditText)fragment.binding.secondaryContent).getEditableText().toString().trim();
            // Every check runs even after one fails, so all invalid fields show their errors at
            // once.
            boolean isValid = true;
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
               if (email.isEmpty()) {
                  ((TextInputLayout)fragment.binding.optionLayout).setError("Field cannot be empty");
               } else {
                  ((TextInputLayout)fragment.binding.optionLayout).setError("Please provide a valid email address.");
               }

               isValid = false;
            }

            if (option == null || option.isEmpty()) {
               ((TextInputLayout)fragment.binding.titleText).setError("Field cannot be empty");
               // A hidden issue-option field still gets its error text but does not block
               // submission; 0 is View.VISIBLE.
               if (((TextInputLayout)fragment.binding.titleText).getVisibility() == 0) {
                  isValid = false;
               }
            }

            if (issueBody == null || issueBody.isEmpty()) {
               ((TextInputLayout)fragment.binding.footerButton).setError("Field cannot be empty");
               isValid = false;
            }

            // The button was made unclickable before validation; it is re-enabled here only when
            // validation failed.
            if (!isValid) {
               ((Button)fragment.binding.primaryImage).setClickable(true);
            } else {
               // Throws NullPointerException if the fragment was never injected; the API itself is
               // then read from the static NotificationRegistrar.rtService.
               fragment.serviceHolder.getClass();
               TorlarelApi rtService = NotificationRegistrar.rtService;
               if (rtService == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rtService");
                  throw null;
               }
               rtService.checkEmail(email).enqueue(new ExperimentTask(fragment, pendingValue, issueBody, option, email, 14));
            }
      }

   }
}
