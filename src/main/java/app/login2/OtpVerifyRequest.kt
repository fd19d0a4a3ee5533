/*
 * Asks the server again for an SMS code for the number in the navigation arguments, then closes
 * the progress dialog. It then hides a title or shows an error, depending on the response type.
 */
package app.login2

import android.app.Dialog
import android.provider.Settings
import android.view.View
import app.core.DialogHelper
import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import com.torlarel.app.R
import com.torlarel.app.login.v3.models.OTPV4Model
import com.torlarel.app.login.v4.OtpVerificationV4Fragment

/**
 * Requests an SMS code for the phone number passed in the navigation arguments.
 */
internal suspend fun OtpVerificationV4Fragment.OtpVerifyRequest(dialog: Dialog) {
    val service = rtService
    // The request carries resend = true, the country code resource as platform id and the device's
    // ANDROID_ID.
    val response = service.requestSmsCode(
        OTPV4Model(
            mobile_phone_number = navArgs.phoneNumber,
            platform_id = resources.getInteger(R.integer.country_code).toString(),
            device_uid = Settings.Secure.getString(
                requireContext().contentResolver,
                Settings.Secure.ANDROID_ID
            ),
            resend = true
        )
    )

    // Cancelled once the response arrives, before any screen update.
    dialog.cancel()
    when (response) {
        is ApiSuccessResponse -> {
            binding.titleText.visibility = View.GONE
        }

        is ApiErrorResponse -> {
            // Only HTTP 422 produces a message. Other error codes and other response types are
            // ignored.
            when (response.code) {
                422 -> {
                    DialogHelper.showErrorDialog(context, "Invalid Data")
                }
            }
        }

        else -> {

        }
    }
}
