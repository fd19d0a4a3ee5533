package app.login2

import android.text.Editable
import com.torlarel.app.login.v4.OtpVerificationV4Fragment

/**
 * Validates the code entered in the PIN field.
 */
internal suspend fun OtpVerificationV4Fragment.OtpTextChangedJob(text: Editable) {
    val pinCode = text.toString()
    // The whole field text is passed as the code on every change, so it is checked even when it is
    // only partly typed.
    validateCode(pinCode)
}
