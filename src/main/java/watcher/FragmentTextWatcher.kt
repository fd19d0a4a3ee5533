package watcher

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.login.coroutines.otpSubmit
import com.torlarel.app.login.v3.OtpVerificationFragment
import kotlinx.coroutines.launch

/**
 * Text watcher of the login screens; kind picks the screen. Kind 3: the v3 OTP pin field, which
 * hides the wrong-code message while typing and submits the code once every pin slot is filled.
 */
class FragmentTextWatcher(private val fragment: Any, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            3 -> {
                val otp = fragment as OtpVerificationFragment
                val text = s ?: return
                if (text.isNotEmpty()) {
                    otp.binding.errorText.visibility = View.GONE
                }
                val maxLength = otp.binding.pinEntry.filters
                    .filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max
                if (maxLength != null && text.length == maxLength) {
                    otp.viewLifecycleOwner.lifecycleScope.launch { otp.otpSubmit(text) }
                }
            }
        }
    }
}
