/*
 * Shows a screen for entering a code sent by SMS and submits the code on its own once the field
 * holds as many characters as its length filter allows. validateCode shows a progress dialog,
 * calls loginWithSms with the navigation arguments, the entered code and device details, and
 * dismisses the dialog whether or not the call throws. On success it stores the token data, then
 * either navigates on to recovery screens or publishes a (true, phone number) pair to the
 * activity-scoped view model's loginResult. Any other response shows the error title and clears
 * the field.
 */
package com.torlarel.app.login.v4

import android.content.Context
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.torlarel.app.model.TokenData
import app.core.AppRoutes
import app.core.DialogHelper
import app.core.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.login2.ActionOtpToRecoveryEmail
import app.login2.OtpVerificationV4FragmentArgs
import app.remote.ApiSuccessResponse
import app.remote.TorlarelApi
import app.remote.NotificationRegistrar
import app.ui.binding.SpecialItemBinding
import viewmodel.LoginViewModel as OtpVerificationViewModel
import java.time.OffsetDateTime
import java.time.ZoneId
import javax.inject.Inject

@AndroidEntryPoint
class OtpVerificationV4Fragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws because it is lateinit.
     */
    internal lateinit var binding: SpecialItemBinding
    private val viewModel: OtpVerificationViewModel by activityViewModels()

    @Inject
    lateinit var rtService: TorlarelApi

    @Inject
    lateinit var notificationRegistrar: NotificationRegistrar

    /**
     * Supplies phoneNumber, phoneNumberFormatted and validateString, which are used for the
     * subtitle and the validation request.
     */
    internal val navArgs: OtpVerificationV4FragmentArgs by navArgs()

    @JvmField internal var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SpecialItemBinding.inflate(inflater, container, false)
        return binding.getRoot()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.badgeImage.requestFocus()
        // Bring up the keyboard once the pin field is ready
        binding.badgeImage.postDelayed({
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.badgeImage, InputMethodManager.SHOW_IMPLICIT)
        }, 200L)
        (binding.badgeImage as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable ends the callback early without validating.
                val code = s?.toString() ?: return
                // Validate once every pin slot is filled
                val maxLength = (binding.badgeImage as EditText).filters
                    .filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max
                // If the field has no LengthFilter, maxLength is null and validation never starts
                // on its own. With a max of 6, typing the sixth digit triggers it, and any longer
                // input is cut to six by the filter.
                if (maxLength != null && code.length == maxLength) {
                    // The coroutine runs in the view's lifecycle scope, so a pending request is
                    // cancelled if the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch { validateCode(code) }
                }
            }
        })
        // -1 - color equals the bitwise inverse of color, so per channel a pixel p becomes
        // p*(255-c)/255 + c. A black pixel becomes the primary color, and a white pixel stays
        // white (255-c+c = 255).
        val filter = LightingColorFilter(
            -1 - Color.parseColor(AppRoutes.primaryColor),
            Color.parseColor(AppRoutes.primaryColor)
        )
        (binding.imageView as ImageView).setColorFilter(filter)
        (binding.subtitleText as TextView).text = "Please enter the code sent to " + navArgs.phoneNumberFormatted
        (binding.cardView as TextView).setTextColor(Color.parseColor(AppRoutes.primaryColor))
        // Tapping this view pops the back stack and returns to the previous destination.
        binding.cardView.setOnClickListener {
            Navigation.findNavController(requireView()).popBackStack()
        }
    }

    internal suspend fun validateCode(code: String) {
        val dialog = DialogHelper.createProgressDialog(requireContext())
        // The dialog is shown only while the fragment manager's state is not saved; it is still
        // dismissed in the finally block either way.
        if (!parentFragmentManager.isStateSaved)
            dialog.show()
        // The path sits at the root of the base URL's host, without its "v2/": "/v4/sms/validateCode?".
        val s = ("/" + "v4/sms/validateCode" + '?')
        val api = rtService.let { NotificationRegistrar.rtService }
        val s1 = s + (navArgs.validateString)
        val s2 = navArgs.phoneNumber
        val s3 = (Build.MODEL)
        var s4 = (Build.VERSION.RELEASE).toString()
        // The UTC offset loses its colon, so "+05:30" becomes "+0530". For UTC,
        // ZoneOffset.toString gives "Z", which passes through unchanged.
        var s5 = OffsetDateTime.now(ZoneId.systemDefault()).offset.toString()
        s5 = s5.replace(":", "")
        val response = try {
            api.loginWithSms(s1, s2, code, "2023072003", "42.00.05", s3, s4, s5)
        } finally {
            dialog.dismiss()
        }
        when (response) {

            is ApiSuccessResponse -> {
                val data = response.body.data

                // A non-null token is stored as the pending route before the whole token data is
                // saved.
                data?.token?.let { AppRoutes.pendingRoute = it.toString() }
                SessionStore.saveTokenData(response.body.data)

                // showDynamicForm is checked first and wins over forceFoyaltyLogin; the return
                // skips the later branch, and the action passes forceFoyaltyLogin along.
                if (response.body.data?.showDynamicForm == true) {
                    val action = ActionOtpToRecoveryEmail((response.body.data as TokenData).forceFoyaltyLogin)
                    Navigation.findNavController(requireView()).navigate(action)
                    return
                }
                if (response.body.data?.forceFoyaltyLogin == true) {
                    val action = OtpVerificationV4FragmentDirections.actionOtpToRecovery()
                    Navigation.findNavController(requireView()).navigate(action)
                } else {
                    val validationResult =
                        Pair(true, navArgs.phoneNumber)
                    // Assigning value must happen on the main thread; lifecycleScope runs on the
                    // main dispatcher, so this assignment is on it.
                    viewModel.loginResult.value = validationResult
                }
            }

            else -> {

                // Clearing the field fires afterTextChanged with an empty code, which does not
                // match maxLength, so no new validation starts.
                binding.titleText.isVisible = true
                (binding.badgeImage as EditText).setText("")
            }

        }

    }


}
