/*
 * Sends an SMS verification request for the typed phone number with separators stripped. It then
 * navigates to the OTP screen on success or marks the field on a 422 error.
 */
package app.login.coroutines

import android.app.Dialog
import android.telephony.PhoneNumberUtils
import androidx.navigation.Navigation
import com.torlarel.app.login.v3.PhoneLoginFragment
import com.torlarel.app.login.v3.models.OTPModel
import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse

internal suspend fun PhoneLoginFragment.phoneOtpRequest(loading: Dialog) {
        val result = rtService.rtService.sendSmsVerification(
            OTPModel(PhoneNumberUtils.stripSeparators(binding.iconView.text.toString()), false))
        loading.cancel()
        when (result) {
            is ApiSuccessResponse -> {
                // The number is stripped again from the current field text, so "555-123 4567"
                // becomes "5551234567".
                Navigation.findNavController(requireView()).navigate(
                    ActionPhoneLoginToOtp(
                        PhoneNumberUtils.stripSeparators(
                            binding.iconView.text.toString()
                        )
                    )
                )
            }
            is ApiErrorResponse -> {
                when(result.code) {
                    // Other error codes and result types change nothing beyond the cancelled
                    // loading dialog.
                    422 -> binding.container.error = " "
                }
            }
            else -> {}
        }
    }
