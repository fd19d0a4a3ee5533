/*
 * Submits the email, the device's UTC offset and the age, then hides the entry controls. It then
 * switches the dialog to its success or failure texts. Only a success response whose data status
 * is true shows the check image and uses handler index 1. Everything else shows the x image and
 * uses index 2.
 */
package com.torlarel.app.fragment

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.model.ValidateEmailData
import app.ui.binding.DiscountItemBinding
import com.torlarel.app.R
import com.torlarel.app.model.AppVersion
import java.time.Instant
import java.time.ZoneId
import app.remote.ApiSuccessResponse

suspend fun AgeGateFragment.setupEmailValidation(
    email: String,
    age: String,
    content: DiscountItemBinding,
    ageGate: AppVersion.AgeGate?
) {
    // The device's current UTC offset is sent along with the entered values
    val response = rtService.rtService.submitAgeGate(
        email,
        ZoneId.systemDefault().rules.getOffset(Instant.now()).toString(),
        age
    )
    (content.swipeLayout as Button).visibility = View.GONE
    // These layouts are hidden in every outcome, before the response is inspected.
    content.contentLayout.visibility = View.GONE
    content.progressLayout.visibility = View.GONE
    val body = content.tabLayout as TextView
    val imageView = content.imageView
    val header = content.titleText
    val prompSubmit = content.cardView as Button

    when(response) {
        is ApiSuccessResponse<BaseResponse2<ValidateEmailData>> -> {
            // With null data or a null status, the comparison with true is false, so it goes to
            // failure.
            if (response.body.data?.status == true) {
                header.text = ageGate?.successHeader
                body.text = ageGate?.successBody
                prompSubmit.text = ageGate?.successSubmit
                prompSubmit.setOnClickListener(
                    AgeGateClickListener(this, 1)
                )
                imageView.setImageResource(R.drawable.green_check)
                // Returning here skips the failure block below.
                return
            }
        }

        else -> {}
    }

    header.text = ageGate?.failureHeader
    body.text = ageGate?.failureBody
    prompSubmit.text = ageGate?.failureSubmit
    imageView.setImageResource(R.drawable.validation_x)
    prompSubmit.setOnClickListener(
        AgeGateClickListener(this, 2)
    )
}
