package com.torlarel.app.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.core.DialogHelper
import app.login.coroutines.otpRequest
import com.torlarel.app.login.v3.OtpVerificationFragment
import kotlinx.coroutines.launch

/**
 * Click listener of several screens; kind picks the action. Kind 12: the v3 OTP screen's resend
 * link, which asks the server for a new code while a progress dialog shows.
 */
class FragmentClickListener(private val kind: Int, private val fragment: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            12 -> {
                val otp = fragment as OtpVerificationFragment
                val loading = DialogHelper.createProgressDialog(otp.requireContext())
                otp.viewLifecycleOwner.lifecycleScope.launch { otp.otpRequest(loading) }
            }
        }
    }
}
