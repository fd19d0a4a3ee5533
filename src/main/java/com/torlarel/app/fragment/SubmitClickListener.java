package com.torlarel.app.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torlarel.app.model.AppVersion;

import app.ui.binding.DiscountItemBinding;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Submit button of the age gate form: the chosen month, day and year make the birthday
 * (yyyy-MM-dd). With any part missing nothing is sent; otherwise the progress overlay shows and
 * the birthday goes to the server with the page id, and the form is swapped for the result.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final DiscountItemBinding content;
    public final AgeGateFragment fragment;
    public final String pageId;
    public final AppVersion.AgeGate ageGate;

    public SubmitClickListener(DiscountItemBinding content, AgeGateFragment fragment, String pageId, AppVersion.AgeGate ageGate) {
        this.content = content;
        this.fragment = fragment;
        this.pageId = pageId;
        this.ageGate = ageGate;
    }

    @Override
    public void onClick(View view) {
        String day = ((AutoCompleteTextView) content.progressBar).getText().toString().trim();
        String month = ((AutoCompleteTextView) content.divider).getText().toString().trim();
        String year = ((AutoCompleteTextView) content.discountInfo).getText().toString().trim();
        if (day.isEmpty() || month.isEmpty() || year.isEmpty()) {
            return;
        }
        String birthday = String.format(java.util.Locale.US, "%04d-%02d-%02d",
                Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
        content.progressLayout.setVisibility(View.VISIBLE);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> EmailValidationCoroutineKt.setupEmailValidation(fragment, birthday, pageId, content, ageGate, continuation));
    }
}
