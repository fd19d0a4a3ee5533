/*
 * Collects a phone number for login and starts the OTP request. onViewCreated formats input as a
 * US number and tints the submit button from AppSettings.primaryColor. It also passes the field's
 * click and editor actions and the button's click to listeners built with this fragment and a
 * small integer. showProgressDialog creates a progress dialog and runs phoneOtpRequest with it in
 * the view's lifecycle scope.
 */
package com.torlarel.app.login.v3

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPhoneLoginBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.login.flows.LoginEditorActionListener as EditorActionListener
import app.login.coroutines.PhoneLoginClickListener
import app.login.coroutines.phoneOtpRequest
import app.remote.NotificationRegistrar as RtServiceHolder
import app.core.AppRoutes as AppSettings
import app.core.DialogHelper as DialogUtils

@AndroidEntryPoint
class PhoneLoginFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPhoneLoginBinding

    @Inject
    lateinit var rtService: RtServiceHolder

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentPhoneLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

            binding.phoneNumberEditText.setOnClickListener(
                PhoneLoginClickListener(
                    this,
                    0
                ))

            // Set up TextWatcher for phone number formatting
            binding.phoneNumberEditText.addTextChangedListener(
                PhoneNumberFormattingTextWatcher(
                    "US"
                )
            )

            // Set up OnEditorActionListener for the keyboard action
            binding.phoneNumberEditText.setOnEditorActionListener(
                EditorActionListener(
                    1,
                    this
                )
            )
            // The cast requires the button background to be a GradientDrawable; any other
            // background throws ClassCastException here.
            val drawable = binding.phoneNumberButton.background as GradientDrawable
            drawable.setColor(Color.parseColor(AppSettings.primaryColor))

            binding.phoneNumberButton.setOnClickListener(
                PhoneLoginClickListener(
                    this,
                    1
                )
            )
        }

    fun showProgressDialog() {
        val loadingDialog = DialogUtils.createProgressDialog(requireContext())
        // The view lifecycle scope cancels the request when the view is destroyed, so
        // phoneOtpRequest does not outlive the fragment's views; the dialog is passed in and is
        // not closed in this method.
        viewLifecycleOwner.lifecycleScope.launch {
            this@PhoneLoginFragment.phoneOtpRequest(
                loadingDialog
            )
        }
    }
}
