/*
 * Builds one feed card on each bind by emptying the card's inner container and then appending, in
 * list order, an optional top divider, a view built for the component's type, and an optional
 * bottom divider for every component the feed element carries. Form-like components (toggles,
 * checkboxes, dropdowns, option lists) write their current values as strings into a map owned by
 * the feed element, and the holder keeps a reference to it that getDataToSend exposes to the
 * adapters, watchers and click handlers it creates. Padding and tint lists are captured once at
 * construction so that a recycled holder can restore them on every bind. saveState sends one field
 * change to the remote service with the source this holder was created with.
 */
package app.discounts.feed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.callbacks.ResponseCallback
import app.core.AppRoutes as AppState
import app.discounts.ui.BaseViewHolder
import app.extensions.asClickable
import app.list2.ItemClickListener
import app.list2.OptionAdapter
import app.discounts.listener.FeedActionListener
import util.DensityUtils
import app.remote.NotificationRegistrar
import app.ui.binding.CardBinding
import app.ui.binding.DetailBinding2
import app.ui.binding.DiscountItemBinding2
import app.ui.binding.FormBinding
import app.ui.binding.ListBinding
import app.ui.binding.PriceRowBinding
import app.ui.binding.RecyclerListBinding
import app.ui.binding.RowBinding
import app.util.ResultHelper
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torlarel.app.R
import com.torlarel.app.dialog.Content
import com.torlarel.app.feed.viewholders.`OptionBoxViewHolder$bind$linearLayoutManager$1` as OptionBoxLayoutManager
import com.torlarel.app.fragment.StartIconTarget
import com.torlarel.app.model.DiscountsFeedResponse

/**
 * Recyclable holder for one feed element: bind must run before getDataToSend is used, and every
 * bind rebuilds the whole container, so no child view survives from one item to the next.
 */
class DiscountsFeedViewHolder(
    private val binding: DiscountItemBinding2,
    @JvmField val listener: FeedActionListener,
    private val rtService: NotificationRegistrar,
    private val source: String?
) : BaseViewHolder(binding.itemRoot) {

    /**
     * Points at the map stored on the element last bound, not a copy, so values written through
     * getDataToSend stay on that element after the holder is recycled; being lateinit, reading it
     * before the first bind throws.
     */
    private lateinit var dataToSend: HashMap<String ,String>

    /**
     * Switch track colors used by every input_item switch: checked takes the app's primary color,
     * unchecked the grey note color.
     */
    private val trackTintList: ColorStateList

    /**
     * Switch thumb colors, white in both the checked and unchecked states.
     */
    private val thumbTintList: ColorStateList

    /**
     * Padding from the inflated layout, in left, top, right, bottom order, kept so a bind after a
     * disable_padding item can put the original padding back.
     */
    private val itemRootPadding = intArrayOf(
        binding.itemRoot.paddingLeft, binding.itemRoot.paddingTop,
        binding.itemRoot.paddingRight, binding.itemRoot.paddingBottom
    )

    /**
     * Same capture for the inner container, also in left, top, right, bottom order.
     */
    private val containerPadding = (binding.secondaryRoot as ViewGroup).let {
        intArrayOf(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom)
    }

    /**
     * Builds both tint lists once per holder, so each input_item bind reuses them instead of
     * parsing the primary color again.
     */
    init {
        // The checked state is listed first, so it is matched before the catch-all unchecked
        // state.
        val stateList = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        trackTintList = ColorStateList(
            stateList,
            intArrayOf(
                Color.parseColor(AppState.primaryColor),
                binding.itemRoot.resources.getColor(R.color.noteGrey)
            )
        )
        thumbTintList = ColorStateList(
            stateList,
            intArrayOf(Color.WHITE, Color.WHITE)
        )
    }

    /**
     * Runs the element's components in list order; because the views are appended to the
     * container, that list order is also the on-screen order.
     */
    override fun bind(item: Any) {
        // Any other item type makes this cast throw ClassCastException.
        item as DiscountsFeedResponse.FeedItem

        //Get container to put sub items
        val container = binding.secondaryRoot as ViewGroup
        // Clearing children and the root click listener keeps a recycled holder from showing the
        // previous item's views or firing its action when no component of this item sets a new
        // listener.
        container.removeAllViews()
        binding.root.setOnClickListener(null)
        try {
            // If the element's color cannot be parsed, the error is reported and bind goes on; the
            // container then keeps whatever tint it had before.
            container.backgroundTintList = ColorStateList.valueOf(Color.parseColor(item.element.background_color))
        } catch (e: Throwable) {
            ResultHelper.report(e)
        }
        // Padding is set on both branches, because a recycled holder may still carry the zeroed
        // padding left by an earlier item.
        if (item.element.disable_padding) {
            binding.itemRoot.setPadding(0, 0, 0, 0)
            container.setPadding(0, 0, 0, 0)
        } else {
            binding.itemRoot.setPadding(itemRootPadding[0], itemRootPadding[1], itemRootPadding[2], itemRootPadding[3])
            container.setPadding(containerPadding[0], containerPadding[1], containerPadding[2], containerPadding[3])
        }
        val components = item.element.items
        // Storing a new map on the element itself means later binds of the same element find the
        // values written during this one.
        if (item.element.dataToSend == null) {
            item.element.dataToSend = hashMapOf<String, String>()
        }
        dataToSend = item.element.dataToSend ?: hashMapOf()
        // A null or empty component list leaves the container empty, with only the background and
        // padding applied above.
        components?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                // A divider is added only for a non-empty color string, so a null or "" border
                // adds nothing.
                if (it.border?.top?.isNotEmpty() == true) {
                    it.border?.top?.let { top -> addDivider(top) }
                }
                // A component with a null type, or a type not listed below, adds no view, but its
                // top and bottom dividers are still added.
                it.type?.let { type ->
                    when (type) {
                        "text_button" -> {
                            val textButtonBinding = PriceRowBinding.inflate(
                                LayoutInflater.from(itemView.context), container
                            )
                            Glide.with(itemView)
                                .load(it.content?.icon)
                                .into(textButtonBinding.iconImage)
                            // The icon is tinted only when iconTint is exactly true; null counts
                            // as false.
                            if (it.content?.iconTint == true) {
                                textButtonBinding.iconImage.setColorFilter(
                                    Color.parseColor(AppState.primaryColor)
                                )
                            }
                            textButtonBinding.titleText.text = it.content?.label
                            textButtonBinding.priceText.apply {
                                // The price text is hidden when the subject is null or empty.
                                visibility =
                                    if (it.content?.subject?.isNotEmpty() == true) View.VISIBLE else View.GONE
                                text = it.content?.subject
                            }
                            // The whole row takes the tap, which is handed to FieldAction together
                            // with this holder and the component.
                            textButtonBinding.root.asClickable(FieldAction(
                                this@DiscountsFeedViewHolder,
                                it
                            ))
                            container.addView(textButtonBinding.root)
                        }
                        "text_item" -> {
                            val itemBinding = RowBinding.inflateItem(
                                LayoutInflater.from(itemView.context), container
                            )
                            Glide.with(itemView)
                                .load(it.content?.icon)
                                .into(itemBinding.primaryView as android.widget.ImageView)
                            (itemBinding.secondaryView as android.widget.TextView).text = it.content?.label
                            (itemBinding.switchView as android.widget.TextView).apply {
                                // Here only a null subject hides the view, so an empty string
                                // still leaves it visible.
                                text = it.content?.subject
                                visibility =
                                    if (it.content?.subject != null) View.VISIBLE else View.GONE
                            }
                            (itemBinding.labelView as android.widget.TextView).apply {
                                visibility =
                                    if (it.content?.rightSubject != null) View.VISIBLE else View.GONE
                                text = it.content?.rightSubject
                            }
                            (itemBinding.thumbView as android.widget.TextView).apply {
                                text = it.content?.rightText
                                // With no rightColor the right text uses the primary color; a
                                // value that cannot be parsed makes parseColor throw.
                                setTextColor(
                                    Color.parseColor(
                                        it.content?.rightColor ?: AppState.primaryColor
                                    )
                                )
                            }
                            // All three types that set the card's root listener overwrite it, so
                            // the last of them in the list wins: for a text_item followed by an
                            // input_item, a tap on the card reaches ListAction with code 2.
                            binding.root.setOnClickListener(
                                ListAction(
                                    1,
                                    it,
                                    this@DiscountsFeedViewHolder
                                )
                            )
                            container.addView(itemBinding.root)
                        }
                        "option_box" -> {
                            val boxBinding = RecyclerListBinding.inflate(LayoutInflater.from(itemView.context), container)
                            boxBinding.recyclerView.apply {
                                // A change duration of zero stops the item animator from
                                // cross-fading option rows when their state changes.
                                layoutManager = OptionBoxLayoutManager(context)
                                itemAnimator?.changeDuration = 0
                                // The adapter gets the shared map, so options picked in the box
                                // are stored with the other fields; null content leaves the list
                                // without an adapter.
                                adapter = (it.content
                                   ?.let { content -> OptionAdapter(content, 3, getDataToSend()) })
                            }
                            container.addView(boxBinding.root)
                        }
                        "text_option" -> {
                            val optionBinding = CardBinding.inflate(
                                LayoutInflater.from(itemView.context),
                                container
                            )
                            Glide.with(itemView)
                                .load(it.content?.icon)
                                .into(optionBinding.iconView as android.widget.ImageView)
                            (optionBinding.titleView as android.widget.TextView).text = it.content?.label
                            (optionBinding.subtitleView as android.widget.TextView).apply {
                                text = it.content?.subject
                                setTextColor(
                                    Color.parseColor(AppState.primaryColor)
                                )
                            }
                            // Checkbox tint: the primary color when checked and the grey note
                            // color when not.
                            val states = arrayOf(
                                intArrayOf(android.R.attr.state_checked),
                                intArrayOf(-android.R.attr.state_checked)
                            )

                            val colors = intArrayOf(
                                Color.parseColor(AppState.primaryColor),
                                itemView.resources.getColor(R.color.noteGrey)
                            )
                            (optionBinding.detailLayout as android.widget.CompoundButton).apply {
                                // A missing inputDefault starts the box unchecked.
                                isChecked = it.content?.inputDefault ?: false
                                buttonTintList = ColorStateList(states, colors)
                            }
                            binding.root.setOnClickListener(
                                ListAction(
                                    0,
                                    it,
                                    this@DiscountsFeedViewHolder
                                )
                            )
                            // The starting state is stored as "true" or "false" right away, so the
                            // map holds a value even if the user never taps; a component without a
                            // name stores nothing.
                            if (it.name != null) getDataToSend()[it.name] =
                                (optionBinding.detailLayout as android.widget.CompoundButton).isChecked.toString()
                            (optionBinding.detailLayout as View).setOnClickListener(
                                ItemClickListener(
                                    it,
                                    this@DiscountsFeedViewHolder,
                                    optionBinding,
                                    5
                                )
                            )
                            container.addView(optionBinding.root)
                        }
                        "text_total" -> {
                            // One medium padding value is used for the left, top and bottom of
                            // each row.
                            val itemMargin =
                                itemView.resources.getDimension(R.dimen.padding_medium).toInt()
                            val outerListBinding = DiscountItemBinding2.inflateWithList(
                                LayoutInflater.from(itemView.context),
                                container
                            )
                            val listBinding =
                                outerListBinding.itemRoot as FrameLayout
                            // Each entry becomes a text and value row added to the inner group of
                            // the outer list layout; a null list adds the empty frame.
                            it.content?.items?.forEach { item ->
                                val itemBinding = ListBinding.inflateItem(
                                    LayoutInflater.from(itemView.context),
                                    listBinding
                                )
                                (itemBinding.contentView as android.widget.TextView).text = item.text
                                (itemBinding.extraView as android.widget.TextView).text = item.value
                                // Right padding is 0 while the other sides get the margin, and the
                                // two text views lose their own padding so the row spacing comes
                                // only from here.
                                itemBinding.rootGroup.setPadding(
                                    itemMargin,
                                    itemMargin,
                                    0,
                                    itemMargin
                                )
                                itemBinding.contentView.setPadding(0, 0, 0, 0)
                                (itemBinding.extraView as View).setPadding(0, 0, 0, 0)
                                // One color applies to both texts: the entry's own color when
                                // present, otherwise the primary color.
                                if (item.color != null) {
                                    (itemBinding.contentView as android.widget.TextView).setTextColor(Color.parseColor(item.color))
                                    (itemBinding.extraView as android.widget.TextView).setTextColor(Color.parseColor(item.color))
                                } else {
                                    (itemBinding.contentView as android.widget.TextView).setTextColor(
                                        Color.parseColor(
                                            AppState.primaryColor
                                        )
                                    )
                                    (itemBinding.extraView as android.widget.TextView).setTextColor(
                                        Color.parseColor(
                                            AppState.primaryColor
                                        )
                                    )
                                }
                                // Only the exact style "total" makes the row 16sp and bold; any
                                // other style keeps the layout's text size.
                                if (item.style == "total") {
                                    (itemBinding.contentView as android.widget.TextView).setTextSize(16f)
                                    (itemBinding.extraView as android.widget.TextView).setTextSize(16f)
                                    (itemBinding.contentView as android.widget.TextView).setTypeface(Typeface.DEFAULT_BOLD)
                                    (itemBinding.extraView as android.widget.TextView).setTypeface(Typeface.DEFAULT_BOLD)
                                }
                                (outerListBinding.secondaryRoot as ViewGroup).addView(itemBinding.rootGroup)
                            }
                            // The frame, not outerListBinding's root, is what gets added to the
                            // container.
                            container.addView(listBinding)
                        }
                        "button" -> {
                            val buttonBinding: DetailBinding2 = DetailBinding2.inflateDetailInGroup(LayoutInflater.from(itemView.context), container)
                            // Adjust the button's height programmatically
                            val desiredHeight = itemView.context.resources.getDimension(R.dimen.list_item_height).toInt()
                            (buttonBinding.secondView as View).layoutParams.height = desiredHeight
                            // Equal start and end margins inset the button from both sides of the
                            // card.
                            val buttonMargin = itemView.context.resources.getDimension(R.dimen.padding_button).toInt()
                            (buttonBinding.firstView.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                                buttonMargin
                            (buttonBinding.firstView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                                buttonMargin
                            (buttonBinding.iconView as View).visibility = View.GONE
                            (buttonBinding.footerText as android.widget.TextView).apply {
                                // The button label comes from the component itself, not from its
                                // content.
                                this.text = it.label
                                // White text is used when the content gives no textColor.
                                this.setTextColor(Color.parseColor(it.content?.textColor ?: "#ffffff"))
                            }
                            buttonBinding.rootView.apply {
                                // The state drawable is set before its tint, and the tint replaces
                                // its colors with the primary color.
                                this.setBackgroundResource(R.drawable.button_state_background)
                                this.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppState.primaryColor)))
                            }
                            // Only firstView takes the tap, through FieldAction.
                            buttonBinding.firstView.asClickable(FieldAction(
                                it,
                                this@DiscountsFeedViewHolder
                            ))
                            // firstView, not the binding's root, is what goes into the container.
                            container.addView(buttonBinding.firstView)
                        }
                        "input_text" -> {
                            // With attachToRoot false the row is not yet in the container; it is
                            // added at the end of this branch so it keeps its place in list order.
                            val textBinding = LayoutInflater.from(itemView.context).inflate(R.layout.row_binding_item2, container, false)
                            // Both lookups use !!, so a layout without these ids throws a
                            // NullPointerException.
                            val inputField = textBinding.findViewById<TextInputLayout>(R.id.inputLayout)!!
                            val textView = textBinding.findViewById<TextInputEditText>(R.id.textView)!!
                            try {
                                // An unparseable component color is reported and the field keeps
                                // its layout tint.
                                textView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it.background_color))
                            } catch (e: Throwable) {
                                ResultHelper.report(e)
                            }
                            // "number" is checked first, so an input type such as
                            // "number_password" gets the numeric keyboard and no password toggle.
                            if (it.inputType?.contains("number", ignoreCase = true) == true) {
                                textView.inputType = InputType.TYPE_CLASS_NUMBER
                            } else if (it.inputType?.contains("password", ignoreCase = true) == true) {
                                // The visible-password variation comes with a toggle end icon,
                                // which uses the login drawable.
                                textView.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                inputField.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                                inputField.endIconDrawable = itemView.resources.getDrawable(R.drawable.ic_login)
                            }
                            inputField.hint = it.placeholder
                            textView.setText(it.text)
                            // The start icon is loaded only when the component has one; otherwise
                            // the layout's own start icon stays.
                            if (it.icon != null) {
                                Glide.with(itemView)
                                        .load(it.icon)
                                        .into(StartIconTarget(inputField, 2))
                            }
                            // Each edit goes to FieldTextWatcher with code 2, which gets this
                            // holder and the component.
                            textView.addTextChangedListener(FieldTextWatcher(2, it, this@DiscountsFeedViewHolder))
                            container.addView(textBinding)
                        }
                        "input_item" -> {
                            val itemBinding = FormBinding.inflateForm(
                                LayoutInflater.from(itemView.context), container
                            )
                            Glide.with(itemView)
                                .load(it.content?.icon)
                                .into(itemBinding.fourthButton as android.widget.ImageView)
                            itemBinding.titleView.text = it.content?.label
                            itemBinding.captionView.apply {
                                text = it.content?.subject
                                visibility =
                                    if (it.content?.subject != null) View.VISIBLE else View.GONE
                            }
                            (itemBinding.refreshLayout as androidx.appcompat.widget.SwitchCompat).apply {
                                // The switch reuses the tint lists built once in init rather than
                                // building new ones on each bind.
                                trackTintList = this@DiscountsFeedViewHolder.trackTintList
                                thumbTintList = this@DiscountsFeedViewHolder.thumbTintList
                            }
                            ((itemBinding.tabBinding as View).layoutParams as LinearLayout.LayoutParams).weight =
                                1.3f
                            // The mode is picked by a case-sensitive match of inputType: "text"
                            // shows a text field, "select" a dropdown, and anything else, null
                            // included, a switch.
                            if (it.content?.inputType.equals("text", ignoreCase = false)) {
                                (itemBinding.thirdButton as TextInputLayout).apply {
                                    isVisible = true
                                    itemBinding.refreshLayout.visibility = View.GONE
                                    itemBinding.firstButton.visibility = View.GONE
                                    // The text field starts empty each bind, so no text is carried
                                    // over from an earlier item.
                                    hint = it.content?.inputPlaceholder
                                    editText?.setText("")
                                }
                            } else if (it.content?.inputType.equals("select", ignoreCase = false)) {
                                ((itemBinding.tabBinding as View).layoutParams as LinearLayout.LayoutParams).weight =
                                    1f
                                itemBinding.thirdButton.visibility = View.GONE
                                itemBinding.refreshLayout.visibility = View.GONE
                                itemBinding.firstButton.visibility = View.VISIBLE
                                // The dropdown lists labels only; values are looked up from the
                                // options by label.
                                val words = it.content?.inputOptions?.map { it.label } ?: listOf()
                                val adapter = ArrayAdapter(
                                    itemView.context,
                                    android.R.layout.simple_dropdown_item_1line,
                                    words
                                )
                                (itemBinding.rootView as android.widget.AutoCompleteTextView).setAdapter(adapter)
                                // The default label is the one whose value equals
                                // inputOptionDefault, else the first entry, else an empty string;
                                // for options A→"a" and B→"b" a default of "b" shows B, and a
                                // default of "z" shows A.
                                val defaultText = it.content?.inputOptions?.firstOrNull { option ->
                                    option.value == it.content?.inputOptionDefault
                                }?.label ?: if (adapter.count > 0) adapter.getItem(0) else ""
                                (itemBinding.rootView as android.widget.AutoCompleteTextView).setText(defaultText, false)
                                // The value stored is the one paired with the shown label, not the
                                // label itself. When no option matches, nothing is stored.
                                val defaultValue = it.content?.inputOptions?.firstOrNull { it.label == defaultText.toString() }?.value
                                // With no name, or no option carrying the shown label (for example
                                // an empty option list), the map gets no entry for this field.
                                if (it.name != null && defaultValue != null) getDataToSend()[it.name] = defaultValue
                            } else {
                                (itemBinding.refreshLayout as android.widget.CompoundButton).isChecked =
                                    it.content?.inputDefault ?: false
                                if (it.name != null) getDataToSend()[it.name] =
                                    (itemBinding.refreshLayout as android.widget.CompoundButton).isChecked.toString()
                                itemBinding.thirdButton.visibility = View.GONE
                                itemBinding.refreshLayout.apply {
                                    visibility = View.VISIBLE
                                    itemBinding.firstButton.visibility = View.GONE
                                }
                            }
                            // The subheader row shows only when the content has a subheader; its
                            // icon and text are still loaded when it is absent.
                            itemBinding.listLayout.visibility =
                                if (it.content?.subheader != null) View.VISIBLE else View.GONE
                            Glide.with(itemView)
                                .load(it.content?.subheader?.icon)
                                .into(itemBinding.includeBinding as android.widget.ImageView)
                            itemBinding.subtitleView.apply {
                                text = it.content?.subheader?.text
                            }
                            // Two watchers are attached, with codes 0 and 1, one for the text
                            // field and one for the dropdown; both are added in every mode.
                            itemBinding.secondButton.addTextChangedListener(
                                FieldTextWatcher(
                                    0,
                                    it,
                                    this@DiscountsFeedViewHolder
                                )
                            )
                            (itemBinding.rootView as android.widget.TextView).addTextChangedListener(FieldTextWatcher(1, it, this@DiscountsFeedViewHolder))
                            // Switch taps go to ItemClickListener with code 6 and this binding, so
                            // it can read the switch's new state.
                            itemBinding.refreshLayout.setOnClickListener(
                                ItemClickListener(
                                    it,
                                    this@DiscountsFeedViewHolder,
                                    itemBinding,
                                    6
                                )
                            )
                            binding.root.setOnClickListener(
                                ListAction(
                                    2,
                                    it,
                                    this@DiscountsFeedViewHolder
                                )
                            )
                            // topLayout, not the binding's root, is the view put into the
                            // container.
                            container.addView(itemBinding.topLayout)
                        }
                    }
                }
                if (it.border?.bottom?.isNotEmpty() == true) {
                    it.border?.bottom?.let { bottom -> addDivider(bottom) }
                }
            }
        }
    }
    private fun addDivider(color: String) {
        val view = View(itemView.context)
        view.setBackgroundColor(Color.parseColor(color))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPx(1, itemView.context).toInt()
        )
        view.layoutParams = layoutParams
        (binding.secondaryRoot as ViewGroup).addView(view)
    }

    /**
     * Hands out the live shared map, so callers that write into it change the element's stored
     * values directly.
     */
    public fun getDataToSend(): HashMap<String, String> = dataToSend

    /**
     * Sends one change as a flat map with the component id as key and the new state as value, and
     * the callback gets code 7.
     */
    fun saveState(content: Content, condition : String) {
        rtService.rtService.saveActionWithFields(
            HashMap<String, String>().apply {
                put("action", "save_state")
                put("platform", "Android")
                put(content.id, condition)
                // A null source is sent as the text "null".
                put("source", source.toString())
            }
        ).enqueue(ResponseCallback(7))
    }
}
