/*
 * Handles taps on a modal's buttons. Mode 0 validates the form, gathers its field values into the
 * fragment's selectionMap and launches the submit action; any other mode reports the dismiss route
 * and may go back. The fields, map, modal data, listener and runModalAction all belong to the
 * fragment, so this listener only reads and writes state held there. Validation stops at the first
 * required field that fails, and nothing is sent until every required field passes.
 */
package com.torlarel.app.fragment

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torlarel.app.model.RouteInfo
import app.keyboard.KeyboardHelper
import kotlinx.coroutines.launch
import app.core.DialogHelper
import java.util.regex.Pattern

class ActionClickListener2 (private val fragment: ModalFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0 -> {
                // Hide the keyboard.
                fragment.requireActivity().apply {
                    // Hiding is skipped when nothing has focus, because the helper is given the
                    // focused view to act on.
                    val currentFocus = this.currentFocus
                    if (currentFocus != null) KeyboardHelper.hide(this, currentFocus)
                }

                // The map lives on the fragment, so values persist across taps: a key from an
                // earlier tap stays unless it is overwritten here or, for drop-downs, removed.
                val selectionMap = fragment.selectionMap

                // Collect the values of all field views.
                fragment.fieldViews.forEach { (view, mValue) ->
                    val layoutTag = mValue.name
                    if (view is EditText) {
                        // Validate required fields.
                        val requiredTYpe = mValue.validation?.required
                        // Only fields whose validation has required == true are checked; a missing
                        // validation or flag stores the value unchecked.
                        if(requiredTYpe == true) {
                            // A regex rule needs the whole text to match, so pattern \d{5} accepts
                            // 12345 but rejects 12345a; any other or absent rule only demands
                            // non-empty text.
                            val isValueValid: Boolean = if (mValue.validation?.type?.equals("regex", ignoreCase = true) == true &&
                                mValue.validation?.value != null) {
                                val regex = Pattern.compile(mValue.validation?.value)
                                val matcher = regex.matcher(view.text.toString())
                                matcher.matches()
                            } else {
                                view.text.toString().isNotEmpty()
                            }

                            if (!isValueValid) {
                                // The error goes on the view two levels above the EditText, which
                                // must be a TextInputLayout or the cast throws.
                                val parentParent = view.parent.parent
                                (parentParent as TextInputLayout).error = mValue.validation?.requiredAlert
                                // Returning abandons the tap: later fields are not read and no
                                // request is sent, but fields handled earlier are already in
                                // selectionMap.
                                return
                            }
                        }
                        // Store a key/value pair depending on what
                        // EditText subclass is in use.
                        when (view) {
                            is TextInputEditText -> {
                                // Fields without a name are validated but never stored.
                                layoutTag?.let { selectionMap[it] = view.text.toString() }
                            }
                            is MaterialAutoCompleteTextView -> {
                                // A drop-down stores the id of the option whose label equals the
                                // shown text; text Large with an option labelled Large and id 3
                                // stores "3".
                                val selectedValue =
                                    mValue.dropDown?.firstOrNull { it.label == view.text.toString() }?.id

                                // When no label matches, the key is removed so an id from an
                                // earlier tap is not submitted.
                                layoutTag?.let { if (selectedValue != null) selectionMap[it] = selectedValue.toString() else selectionMap.remove(it) }
                            }
                        }
                    }

                    // Switches are stored as the strings "true" or "false".
                    if (view is SwitchCompat) {
                        layoutTag?.let { selectionMap[it] = view.isChecked.toString() }
                    }

                    // An unchecked group reports -1 and adds nothing, keeping any earlier value;
                    // otherwise the checked child's tag is stored, and first throws if no child
                    // has that id.
                    if (mValue.type == "map_list_object" && view is RadioGroup) {
                        view.checkedRadioButtonId.takeIf { it != -1 }?.let { checkedId ->
                            layoutTag?.let { name ->
                                view.children.first {
                                    it.id == checkedId
                                }.let { radioButton ->
                                    selectionMap[name] = radioButton.tag.toString()
                                }
                            }
                        }
                    }
                }

                val dialog = DialogHelper.createProgressDialog(fragment.context)

                // Send the collected values to the API.
                val id = fragment.modalData?.id
                if (id != null) {
                    // The modal id is stored under "id", replacing any field of that name.
                    selectionMap["id"] = id
                }

                // The submit host without its trailing slash (the action route starts with one); a
                // setting (system property torlarel.modalBaseUrl), so runs and tests point it at the stand-in.
                val rtApi = System.getProperty("torlarel.modalBaseUrl", "https://services.shop.example/v2/").trimEnd('/')
                // The action runs in the fragment's lifecycleScope, so it is cancelled when that
                // lifecycle ends; it receives the base URL without a trailing slash and the
                // progress dialog.
                fragment.lifecycleScope.launch { fragment.runModalAction(rtApi, dialog) }
            }
            else -> {
                val modalData = fragment.modalData
                // Any mode but 0 acts as dismiss: the listener gets the dismiss route and type,
                // either of which may be null.
                fragment.listener?.onRouteSelected(RouteInfo(modalData?.dismissRoute, modalData?.dismissRouteType))
                if (modalData?.dismissRouteType == null) {
                    // With no dismiss route type, the activity also goes back.
                    fragment.requireActivity().onBackPressed()
                }
            }
        }

    }
}
