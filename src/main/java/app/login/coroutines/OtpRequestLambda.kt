/*
 * Requests an SMS verification code for the view model's phone number, then updates the fragment
 * from the result. On success the detail layout appears and the title hides, while an error result
 * shows a dialog.
 */
package app.login.coroutines

import android.app.Dialog
import android.view.View
import com.torlarel.app.login.v3.OtpVerificationFragment
import com.torlarel.app.login.v3.models.OTPModel
import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import app.core.DialogHelper

internal suspend fun OtpVerificationFragment.otpRequest(loading: Dialog) {
        val phoneNumber = phoneNumberViewModel.phoneNumber
        val result = try {
            rtService.rtService.sendSmsVerification(OTPModel(phoneNumber, true))
        } finally {
            loading.cancel()
        }
        when (result) {
            is ApiSuccessResponse -> {
                binding.detailLayout.visibility = View.VISIBLE
                binding.titleView.visibility = View.GONE
            }
            is ApiErrorResponse -> {
                // 422 shows an invalid-data dialog; other error codes show the error's message.
                // Other result types are ignored silently.
                when(result.code) {
                    422 -> DialogHelper.showErrorDialog(
                        requireContext(),
                        "Invalid Data"
                    )
                    else -> DialogHelper.showErrorDialog(
                        requireContext(),
                        result.message
                    )
                }
            }
            else -> {}
        }
    }
