package com.torlarel.app.login

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torlarel.app.login.v3.OtpVerificationFragment
import com.torlarel.app.login.v3.PhoneLoginFragment
import com.torlarel.app.login.v4.OtpVerificationV4Fragment
import com.torlarel.app.login.v4.PhoneLoginV4Fragment

/**
 * The login graph's phone and OTP screens are plain Fragments marked @AndroidEntryPoint, and no
 * annotation processor writes their injectors here. This fills their @Inject fields, just before
 * each one attaches, from the singletons the component injected into LoginSignUpActivity.
 */
class LoginFragmentInjector(private val activity: LoginSignUpActivity) :
    FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        when (f) {
            is PhoneLoginFragment -> f.rtService = activity.rtService
            is OtpVerificationFragment -> {
                f.rtService = activity.rtService
                f.appRepository = activity.appRepository
            }
            is PhoneLoginV4Fragment -> {
                f.analytics = activity.rtService
                f.userRepository = activity.dataStoreManager
            }
            is OtpVerificationV4Fragment -> {
                f.rtService = activity.rtService.rtService
                f.notificationRegistrar = activity.rtService
            }
        }
    }
}
