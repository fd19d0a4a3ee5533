package app.login.coroutines

import android.text.Editable
import com.torlarel.app.login.v3.OtpVerificationFragment

/**
 * Passes the entered code as text to the fragment's authentication check.
 */
internal suspend fun OtpVerificationFragment.otpSubmit(editable: Editable) { checkAuthentication(editable.toString()) }
