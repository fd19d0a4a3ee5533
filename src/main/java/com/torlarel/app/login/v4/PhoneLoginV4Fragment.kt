/*
 * Runs a phone-number login screen whose single text field switches between phone entry and
 * SMS-code entry. onViewCreated colours the views from AppRoutes and wires the field, buttons and
 * back key to listener objects that receive this fragment and a numeric code. setInputMode
 * switches the mode, and fourthButton's visibility is the flag that handleBackPressed reads.
 * showLoadingDialog submits the number and watches the stored access token, and navigateToHome
 * replaces this activity with NavigationBaseActivity.
 */
package com.torlarel.app.login.v4

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.carwash.ActionCallback
import com.torlarel.app.R
import com.torlarel.app.activity.NavigationBaseActivity
import app.core.AppRoutes
import app.core.DialogHelper
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FormBinding
import app.login.flows.LoginEditorActionListener as ActionClickListener
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.remote.NotificationRegistrar
import storage.AppDataStore
import androidx.media3.exoplayer.ExoPlayer as D_2
import app.login2.PhoneLoginClickListener
import app.keyboard.KeyboardHelper
import android.widget.EditText
import app.login2.FieldTextWatcher
import app.login2.LoginBackgroundUpdate
import app.login2.PhoneLoginSubmit

@AndroidEntryPoint
class PhoneLoginV4Fragment : Fragment() {

	lateinit var binding: FormBinding

	@Inject
	lateinit var analytics: NotificationRegistrar
	@Inject
	lateinit var userRepository: AppDataStore

	lateinit var player: D_2

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FormBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		(binding.topLayout as EditText).text?.clear()
		// The check avoids an exception when no player was ever assigned, and the player is
		// stopped and released only in that case.
		if (::player.isInitialized) {
			player.stop()
			player.release()
		}
	}

	/**
	 * The suppression covers the unchecked cast of ActionCallback to the back-press function type
	 * below.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.topLayout.requestFocus()
		KeyboardHelper.showKeyboard(requireContext(), binding.topLayout)
		// Color.parseColor throws IllegalArgumentException if the AppRoutes string is not a
		// recognised colour. The parsed value is reused for the drawable and as the gradient's
		// start colour.
		val primaryColor = Color.parseColor(AppRoutes.primaryColor)
		lifecycleScope.launch {
			val backgroundColor = Color.parseColor(AppRoutes.backgroundColor)
			Log.i("API_IO", "Loading background color : $backgroundColor")
			LoginBackgroundUpdate(backgroundColor)
			// mutate() gives this drawable its own state, so setting its colour does not change
			// other users of the same resource.
			val backgroundDrawable = requireContext().getDrawable(R.drawable.color_gradient)?.mutate()
			backgroundDrawable?.let { drawable ->
				if (drawable is GradientDrawable) {
					val color = primaryColor
					drawable.setColor(color)
				}
			}
		}
		binding.topLayout.setOnClickListener(PhoneLoginClickListener(this, 0))

		// The gradient runs from the primary colour to colorPrimaryDark. The cast fails if
		// listLayout's background is not a GradientDrawable.
		val gradientColors = intArrayOf(
			primaryColor,
			resources.getColor(R.color.colorPrimaryDark)
		)
		(binding.listLayout.background as GradientDrawable).setColors(gradientColors)
		// Formats the number by US rules as the user types.
		val phoneFormatter = PhoneNumberFormattingTextWatcher("US")
		(binding.topLayout as EditText).addTextChangedListener(phoneFormatter)
		(binding.topLayout as EditText).addTextChangedListener(FieldTextWatcher(this, 6))
		(binding.topLayout as EditText).setOnEditorActionListener(ActionClickListener(2, this))

		// Update button background from your drawable
		(binding.firstButton.background as GradientDrawable).setColor(Color.parseColor(AppRoutes.primaryColor))

// Set button click listeners
		binding.firstButton.setOnClickListener(PhoneLoginClickListener(this, 1))
		binding.secondButton.setOnClickListener(PhoneLoginClickListener(this, 2))

// Set back button callback
		requireActivity().onBackPressedDispatcher.addCallback(
			viewLifecycleOwner,
			onBackPressed = ActionCallback(
				10,
				this,
			) as (androidx.activity.OnBackPressedCallback) -> Unit,
		)

// Set caption view click listener
		binding.captionView.setOnClickListener(PhoneLoginClickListener(this, 3))

	}

	  /**
	   * Requests the SMS code for the number (PhoneLoginSubmit closes the dialog and opens the code
	   * screen); meanwhile, after 500 ms, goes home on the first non-null access token. collect
	   * keeps running after that until the view lifecycle ends.
	   */
	  fun showLoadingDialog(){
		  val loadingDialog = DialogHelper.createProgressDialog(activity)
		  viewLifecycleOwner.lifecycleScope.launch { PhoneLoginSubmit(loadingDialog) }
		   viewLifecycleOwner.lifecycleScope.launch{
			   delay(500)
			   userRepository.getAppAccessTokenFlow().collect{ it ->
				   it?.let{ token->
					   loadingDialog.dismiss()
					   navigateToHome()

				   }

			   }
		   }
	  }
	/**
	 * Back from code entry returns to phone entry; back from phone entry leaves the login screen.
	 */
	fun handleBackPressed() {
		// Only setInputMode(false) sets INVISIBLE, so this state marks code-entry mode.
		if (binding.fourthButton.visibility == View.INVISIBLE) {
			setInputMode(true)
		} else {
			requireActivity().finish()
		}
	}

	fun navigateToHome() {
		// Finishing first keeps login out of the back stack. startActivity still works because the
		// activity is not yet destroyed.
		requireActivity().finish()
		val i = Intent(requireActivity(), NavigationBaseActivity::class.java)
		i.putExtra("user_signed_up", false)
		i.putExtra("show_rewards_sign_up", true)
		startActivity(i)
	}
    fun setInputMode(boolean: Boolean) {
		// true means phone entry and false means code entry. For example, setInputMode(false)
		// hides fourthButton and shows the code hint but keeps the text, while true also empties
		// the field.
		binding.fourthButton.visibility =  if(boolean == false) View.INVISIBLE else View.VISIBLE

		val hintText = if (boolean) getString(R.string.label_field_phone) else getString(R.string.label_field_verifycode)
		(binding.topLayout as EditText).hint = hintText

		if (boolean) {
			(binding.topLayout as EditText).setText("")
		}
	}
}
