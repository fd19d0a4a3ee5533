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
