/*
 * Requests an SMS code for the number typed in binding.topLayout and always closes the progress
 * dialog. On success it navigates to the OTP screen with the number and the server's validate
 * value. A 422 error calls setInputMode(true).
 */
package app.login2

import android.app.Dialog
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import com.torlarel.app.R
import com.torlarel.app.login.v3.models.OTPResponse
import com.torlarel.app.login.v3.models.OTPV4Model
import com.torlarel.app.login.v4.PhoneLoginV4Fragment
import com.torlarel.app.login.v4.PhoneLoginV4FragmentDirections
import com.torlarel.app.model.BaseResponse2

/**
 * Requests an SMS code for the entered phone number and navigates to the OTP screen on success.
 */
internal suspend fun PhoneLoginV4Fragment.PhoneLoginSubmit(dialog: Dialog) {
    val service = analytics.rtService
    // The finally block cancels the dialog whether the request returns or throws. An exception
    // still propagates to the caller afterwards.
    val response = try {
        // Separators are removed by PhoneNumberUtils.stripSeparators, so "555-123 4567" is sent as
        // "5551234567".
        service.requestSmsCode(
        OTPV4Model(
            PhoneNumberUtils.stripSeparators((binding.topLayout as android.widget.EditText).text.toString()),
            resources.getInteger(R.integer.country_code).toString(),
            Settings.Secure.getString(
                requireContext().contentResolver,
                Settings.Secure.ANDROID_ID
            ),
            false
        )
    )
    } finally {
        dialog.cancel()
    }
    when (response) {
        is ApiSuccessResponse -> {
            val navController = androidx.navigation.Navigation.findNavController(requireView())
            // Passes the stripped number, the raw typed text and validate as a string. A null data
            // or validate becomes the text "null" through toString().
            val action = PhoneLoginV4FragmentDirections.actionPhoneLoginToOtp(
                PhoneNumberUtils.stripSeparators((binding.topLayout as android.widget.EditText).text.toString()),
                (binding.topLayout as android.widget.EditText).text.toString(),
                (response.body as BaseResponse2<OTPResponse>).data?.validate.toString()
            )
            navController.navigate(action)
        }

        is ApiErrorResponse -> {
            // Other error codes and unknown response types leave the screen unchanged.
            when (response.code) {
                422 -> {
                    setInputMode(true)
                }
            }
        }

        else -> {

        }
    }
}
