/*
 * Shows a dialog that cannot be cancelled and asks for an age. The header, body and submit label
 * come from the cached app version and are loaded in the view's lifecycle scope. Three drop-down
 * fields list the days, months and years. The submit background and the image tint both use the
 * primary color parsed from AppRoutes.
 */
package com.torlarel.app.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import app.ui.binding.DiscountItemBinding
import app.core.AppRoutes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.remote.NotificationRegistrar
import storage.AppDataStore

@AndroidEntryPoint
class AgeGateFragment : HiltBaseFragment() {

    // Service used to submit the entered age gate values
    @Inject lateinit var rtService: NotificationRegistrar

    // DataStore Storage to retrieve cached app configuration
    @Inject lateinit var dataStoreManager: AppDataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before the view and dialog are created.
        createDialogTheme(2132083028)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = DiscountItemBinding.inflateAgeGate(inflater, container)

        // The fragment flag is set, and the safe call also sets the dialog's own flag when a
        // dialog already exists.
        isCancelable = false
        dialog?.setCancelable(false)

        // requireArguments throws if there are no arguments; a missing PAGE_ID gives null, which
        // is passed unchanged to the submit handler.
        val pageId = requireArguments().getString("PAGE_ID")

        ((content.cardView as Button).background as GradientDrawable).setColor(Color.parseColor(AppRoutes.primaryColor))

        // The age gate texts are read without blocking the main thread and filled in once loaded
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until the DataStore's first emission; a null age gate leaves the texts
            // empty, and the submit listener is attached only after this load.
            val ageGate = loadAgeGate()
            content.titleText.text = ageGate?.promptHeader
            (content.tabLayout as TextView).text = ageGate?.promptBody
            (content.cardView as Button).text = ageGate?.prompSubmit
            (content.cardView as Button).setOnClickListener(SubmitClickListener(content, this@AgeGateFragment, pageId, ageGate))
        }

        // Days are always 1 to 31, so 31 entries, whatever month is picked.
        val dayAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item)
        dayAdapter.filter.filter("")
        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (1 .. 31).map { i -> i.toString() }.forEach(dayAdapter::add)
        dayAdapter.notifyDataSetChanged()
        (content.progressBar as AutoCompleteTextView).apply {
            setAdapter(dayAdapter)
            // The index tells the shared listener type which field it serves: 0 is day, 1 is month
            // and 2 is year.
            setOnClickListener(DropDownClickListener(content, 0))
        }

        val monthAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item)
        monthAdapter.filter.filter("")
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (1 .. 12).map { i -> i.toString() }.forEach(monthAdapter::add)
        monthAdapter.notifyDataSetChanged()
        (content.divider as AutoCompleteTextView).apply {
            setAdapter(monthAdapter)
            setOnClickListener(DropDownClickListener(content, 1))
        }

        // Years run newest first, from 2010 down to 1940, so the list holds 71 entries.
        val yearAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item)
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (2010 downTo 1940).map { i -> i.toString() }.forEach(yearAdapter::add)
        yearAdapter.notifyDataSetChanged()
        (content.discountInfo as AutoCompleteTextView).apply {
            setAdapter(yearAdapter)
            setOnClickListener(DropDownClickListener(content, 2))
        }

        (content.swipeLayout as Button).setOnClickListener(AgeGateClickListener(this, 0))

        // Uses the same primary color as the submit button's background.
        content.imageView.setColorFilter(Color.parseColor(AppRoutes.primaryColor))

        return content.root
    }
}
