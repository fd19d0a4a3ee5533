package com.torlarel.app.fragment

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.torlarel.app.login.v3.RecoveryEmailFragment
import kotlinx.coroutines.launch

/**
 * Click handler whose kind selects the action. Kind 13: the recovery form's submit button collects
 * each field's value under the field's name (a text, the chosen drop-down option's id, or the
 * chosen store's tag) and sends them with RecoveryEmailFragment.sendRecoveryEmail.
 */
class ClickDispatcher(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kinds 4 and 5: the barcode and scan-to-pay cards' call-support text dials the support
        // number. Kind 6: the feed's game stats row opens the game screen.
        when (kind) {
            4, 5 -> {
                val number = (target as app.discounts.ui.BarcodeViewHolder).element.features.callSupportNumber
                if (!number.isNullOrEmpty() && v != null) {
                    val dial = android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.fromParts("tel", number, null))
                    v.context.startActivity(dial.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                return
            }
            6 -> {
                var context = v?.context
                while (context is android.content.ContextWrapper && context !is com.torlarel.app.activity.NavigationBaseActivity) context = context.baseContext
                (context as? com.torlarel.app.activity.NavigationBaseActivity)?.openScreen(app.core.Screen.GAME)
                return
            }
            // Kind 8: the game info dialog's button closes it. Kind 9: the game screen's info icon
            // (before the game data has arrived) shows the game info dialog. Kind 10: the
            // leaderboard's back button goes back.
            8 -> {
                (target as app.ui2.GameInfoDialog).dismiss()
                return
            }
            9 -> {
                val fragment = target as app.ui2.GameFragment
                val dialog = app.ui2.GameInfoDialog()
                dialog.show(fragment.childFragmentManager, dialog.tag)
                return
            }
            10 -> {
                (target as app.ui2.LeaderBoardFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                return
            }
            // Kind 11: the sign-up intro's button goes on to the e-mail sign-in, the screen its
            // login type starts on without the intro.
            11 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(target as androidx.fragment.app.Fragment)
                    .navigate(com.torlarel.app.R.id.loginSignUpMainFragment)
                return
            }
        }
        val fragment = target as RecoveryEmailFragment
        val values = HashMap<String, Any>()
        fragment.fieldViews.forEach { (view, field) ->
            val name = field.name ?: return@forEach
            when (view) {
                is MaterialAutoCompleteTextView -> {
                    val selected = field.dropDown?.firstOrNull { it.label == view.text.toString() }?.id
                    if (selected != null) values[name] = selected
                }
                is EditText -> values[name] = view.text.toString()
                is RadioGroup -> {
                    val checkedId = view.checkedRadioButtonId
                    if (checkedId != -1) {
                        view.findViewById<View>(checkedId)?.tag?.let { values[name] = it.toString() }
                    }
                }
            }
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.sendRecoveryEmail(values)
        }
    }
}
