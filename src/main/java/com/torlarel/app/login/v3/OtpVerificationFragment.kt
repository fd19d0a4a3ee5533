/*
 * Runs the SMS-code check step of a phone login. The view hands the PIN field and the link to
 * listeners built with this fragment. checkAuthentication calls verifySmsCode while a progress
 * dialog is up. A successful reply is stored in AppSettings and SessionManager, then either
 * published to the activity-scoped LoginViewModel when it carries a recovery email, or followed by
 * navigation with OtpVerificationDirections. Any other reply shows the error text and clears the
 * PIN. binding is assigned in onCreateView and must exist before onViewCreated or
 * checkAuthentication runs.
 */
package com.torlarel.app.login.v3

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.torlarel.app.fragment.FragmentClickListener
import com.torlarel.app.model.CheckAuthenticationData
import dagger.hilt.android.AndroidEntryPoint
import app.remote.ServiceHolder as AppRepository
import databinding.FragmentVerificationOtpBinding
import javax.inject.Inject
import app.login.coroutines.ActionOtpToRecoveryEmail as OtpVerificationDirections
import login.OtpVerificationFragmentArgs
import app.remote.ApiSuccessResponse as ApiSuccess
import app.remote.NotificationRegistrar as RtServiceHolder
import app.core.AppRoutes as AppSettings
import app.core.DialogHelper as DialogUtils
import app.core.SessionStore as SessionManager
import viewmodel.LoginViewModel
import watcher.FragmentTextWatcher

@AndroidEntryPoint
class OtpVerificationFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVerificationOtpBinding
    /**
     * Scoped to the host activity, so a value set in checkAuthentication is seen by other
     * fragments that share this activity's view model.
     */
    val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Navigation arguments for this destination; its phoneNumber is the value published on the
     * recovery-email path.
     */
    val phoneNumberViewModel: OtpVerificationFragmentArgs by navArgs()

    @Inject
    lateinit var rtService: RtServiceHolder

    // Injected but not read in this fragment
    @Inject
    lateinit var appRepository: AppRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerificationOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.pinEntry.addTextChangedListener(
            FragmentTextWatcher(
                this,
                3
            )
        )

        binding.linkText.setTextColor(Color.parseColor(AppSettings.primaryColor))


        binding.linkText.setOnClickListener(
            FragmentClickListener(
                12,
                this
            )
        )
    }

    suspend fun checkAuthentication(phoneNumber: String) {
        // Show loading dialog
        val loadingDialog = DialogUtils.createProgressDialog(requireContext())
        // The finally block cancels the dialog even when verifySmsCode throws, so the exception
        // propagates with no dialog left open.
        val result = try {
            rtService.rtService.verifySmsCode(phoneNumber)
        } finally {
            loadingDialog.cancel()
        }
        when (result) {
            is ApiSuccess<*> -> {
                // The cast throws ClassCastException if a success body is of any other type.
                val data = result.body as CheckAuthenticationData
                // The auth token is stored as the pending route; both SessionManager calls below
                // receive the same data object.
                AppSettings.pendingRoute = data.authToken
                SessionManager.saveCheckAuthData(
                    data
                )
                SessionManager.saveAuthDataJson(
                    data
                )

                // A non-empty recovery email hands the result to the activity-scoped view model,
                // which this screen and others observe; the loading dialog is closed on this
                // path too.
                if (!data.recoveryEmailAddress.isNullOrEmpty()) {
                    loadingDialog.cancel()
                    loginViewModel.loginResult.value = Pair(true, phoneNumberViewModel.phoneNumber)
                } else {
                    requireView().findNavController()
                        .navigate(OtpVerificationDirections())
                    loadingDialog.cancel()
                }
            }

            else -> {
                // Handle error
                loadingDialog.cancel()
                binding.errorText.visibility = View.VISIBLE
                // Clearing the field lets the user type a fresh code while the error text stays
                // visible.
                binding.pinEntry.setText("")
            }
        }
    }
}
