/*
 * Builds a modal screen from a ModalData description and tracks whether its primary button may be
 * used. onCreateView inflates a fixed layout and collects the required views into a MapBinding,
 * failing with a NullPointerException that names the first missing view. onViewCreated then fills
 * the header, image and buttons, and walks modalData.fields, adding a view for each field type to
 * the footer layout or, for grouped fields, to a group container. Input views are recorded in
 * fieldViews with their Field, and text edits run updateSubmitState, which enables or dims the
 * primary button. A map field may hand its CustomMapView to the fragment, whose resume, pause and
 * destroy callbacks forward to it.
 */
package com.torlarel.app.fragment

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Layout
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.barcode.BarcodeGenerator
import app.bridge.BaseInjectFragment
import app.bridge.MultiResultCallback as ResultCallback
import com.bumptech.glide.Glide
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.torlarel.app.R
import com.torlarel.app.customView.CustomMapView
import com.torlarel.app.dialog.Field
import com.torlarel.app.dialog.ModalData
import com.torlarel.app.model.RouteInfo
import contracts.RequestContract
import androidx.activity.result.ActivityResultCallback
import tasks.PaymentResult
import app.core.AppRoutes
import app.core.DialogHelper
import app.core.DividerDecoration
import app.core.RouteSpan
import app.core.SessionStore
import app.ui.binding.DiscountItemBinding2
import app.ui.binding.FormBinding
import app.ui.binding.CardBinding
import app.ui.binding.ListBinding
import app.ui.binding.MapBinding
import app.ui.binding.RecyclerListBinding
import app.ui.binding.PriceRowBinding
import app.ui.binding.RowBinding
import app.functions.UnaryFunction
import app.list2.ItemClickListener
import app.list2.OptionAdapter
import app.remote.NotificationRegistrar
import app.runner.DispatchTask
import app.task.TaskRunnable
import location.LocationManager
import storage.AppDataStore
import com.google.android.gms.maps.GoogleMap
import util.DensityUtils
import app.util.ViewBinder
import java.util.Calendar
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Everything shown comes from modalData, read through safe calls, so a null modalData gives null
 * texts, a hidden action button and no field views. listener is called only from onDestroy.
 */
class ModalFragment(
    val listener: FeedActionCallbacks?,
    val modalData: ModalData?,
    val resultCallback: UnaryFunction?
) : BaseInjectFragment(7) {
    /**
     * Replaced by a new container each time a grouped field is built. The add*Field helpers read
     * it whenever their flag is true, so it must be assigned before any of them runs in grouped
     * mode; reading it earlier throws because it is lateinit.
     */
    lateinit var groupContainerBinding: DiscountItemBinding2
    /**
     * Assigned only inside onCreateView. onViewCreated and every helper below read it, so none of
     * them may run before onCreateView has returned.
     */
    lateinit var binding: MapBinding
    lateinit var locationManager: LocationManager
    var appDataStore: AppDataStore? = null
    var rtService: NotificationRegistrar = NotificationRegistrar()
    /**
     * Starts false and is overwritten from the app version's feature attributes each time a
     * map_list_object field is built.
     */
    var storeNavigatorMap = false
    var instabugView: GoogleMap? = null
    var pendingLabel: String? = null
    /**
     * Stays null unless a map_list_object field creates a map. The lifecycle callbacks use safe
     * calls on it, so screens without a map forward nothing.
     */
    private var fieldMapView: CustomMapView? = null
    /**
     * Passed to every OptionAdapter this fragment creates, so all option_box lists share one
     * selection map.
     */
    val selectionMap = HashMap<Any, Any>()
    /**
     * Maps each field's key view to the Field that produced it. The key is the view that
     * updateSubmitState or other code needs, such as the edit text, the image or the radio group,
     * and not always the inflated root. updateSubmitState scans every entry on each text change.
     */
    val fieldViews = HashMap<View?, Field>()
    @Suppress("UNCHECKED_CAST")
    val pickerLauncher = registerForActivityResult(RequestContract(), ResultCallback(3, this) as ActivityResultCallback<PaymentResult>)
    /**
     * A single watcher is attached to every dropdown and text input. Only afterTextChanged acts,
     * and it re-checks the whole form rather than just the field that changed.
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun afterTextChanged(editable: Editable) {
            updateSubmitState()
        }
    }

    /**
     * Inflates without attaching to the container, then looks up the required views one by one in
     * a fixed order. The first missing view ends the lookup with a NullPointerException that names
     * its resource.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val inflate: View = layoutInflater.inflate(R.layout.fragment_modal_layout, viewGroup, false)
        // Each elvis branch returns the missing id from the labelled lambda. When every view is
        // found, the return at the end leaves onCreateView itself, because the lambda is inline,
        // so the throw after the block only runs for a missing view.
        val missingId = run lookup@{
            val textViewFooterText = ViewBinder.findChildView(inflate, R.id.textViewFooterText) as TextView?
                ?: return@lookup R.id.textViewFooterText
            val buttonSecondaryContent = ViewBinder.findChildView(inflate, R.id.buttonSecondaryContent) as Button?
                ?: return@lookup R.id.buttonSecondaryContent
            val buttonOptionLayout = ViewBinder.findChildView(inflate, R.id.buttonOptionLayout) as Button?
                ?: return@lookup R.id.buttonOptionLayout
            val linearLayoutPreviewView = ViewBinder.findChildView(inflate, R.id.linearLayoutPreviewView) as LinearLayout?
                ?: return@lookup R.id.linearLayoutPreviewView
            val linearLayoutFooterLayout = ViewBinder.findChildView(inflate, R.id.linearLayoutFooterLayout) as LinearLayout?
                ?: return@lookup R.id.linearLayoutFooterLayout
            // Kept as a plain View here; it is cast to LinearLayout only when the row binding is
            // built from its three children.
            val containerPrimaryImage = ViewBinder.findChildView(inflate, R.id.containerPrimaryImage)
                ?: return@lookup R.id.containerPrimaryImage
            // Views missing inside the row are reported against the row itself
            val rowTitle = ViewBinder.findChildView(containerPrimaryImage, 2131362055) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + containerPrimaryImage.resources.getResourceName(2131362055)
                )
            val rowIcon = ViewBinder.findChildView(containerPrimaryImage, R.id.imageViewIcon) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + containerPrimaryImage.resources.getResourceName(R.id.imageViewIcon)
                )
            val rowSubject = ViewBinder.findChildView(containerPrimaryImage, 2131362994) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + containerPrimaryImage.resources.getResourceName(2131362994)
                )
            // Views missing inside this row throw right away instead of returning an id, so the
            // error message names the row's own resource.
            val rowBinding = PriceRowBinding(containerPrimaryImage as LinearLayout, rowTitle, rowIcon, rowSubject, 1)
            // This guideline, the option layout and the scroll view are only checked for presence;
            // no reference to them is kept.
            ViewBinder.findChildView(inflate, R.id.guideline35) as Guideline?
                ?: return@lookup R.id.guideline35
            val textViewFooterButton = ViewBinder.findChildView(inflate, R.id.textViewFooterButton) as TextView?
                ?: return@lookup R.id.textViewFooterButton
            val imageViewFooterButton = ViewBinder.findChildView(inflate, R.id.imageViewFooterButton) as ImageView?
                ?: return@lookup R.id.imageViewFooterButton
            ViewBinder.findChildView(inflate, R.id.linearLayoutOptionLayout) as LinearLayout?
                ?: return@lookup R.id.linearLayoutOptionLayout
            val contentView = ViewBinder.findChildView(inflate, R.id.contentView) as LinearLayout?
                ?: return@lookup R.id.contentView
            ViewBinder.findChildView(inflate, R.id.scrollFooterView) as ScrollView?
                ?: return@lookup R.id.scrollFooterView
            // Stores the found views. onViewCreated later reads them back through this binding's
            // properties, each with a cast to the expected widget type.
            binding = MapBinding(
                inflate as ConstraintLayout, textViewFooterText, buttonSecondaryContent, buttonOptionLayout,
                linearLayoutPreviewView, linearLayoutFooterLayout, rowBinding, textViewFooterButton,
                imageViewFooterButton, contentView
            )
            return binding.root as ConstraintLayout
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to the map view only when a map field created one.
        fieldMapView?.onResume()
    }

    override fun onPause() {
        // Pauses the map before the fragment's own pause.
        fieldMapView?.onPause()
        super.onPause()
    }

    /**
     * Destroys the map before the fragment's own teardown, then reports modalData.dismissRoute to
     * the listener. This happens on every destroy, and both RouteInfo arguments carry the same
     * dismiss route.
     */
    override fun onDestroy() {
        fieldMapView?.onDestroy()
        super.onDestroy()
        listener?.onRouteSelected(
            RouteInfo(
                modalData?.dismissRoute, modalData?.dismissRoute
            )
        )
    }

    /**
     * Works in four stages: header texts and buttons, colours and image, one view per field in
     * modalData.fields, and finally the button click handlers and the footer row.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        (binding.footerText as TextView).setText(modalData?.subject)
        (binding.titleText as TextView).setText(modalData?.body)
        (binding.secondaryContent as Button).setText(modalData?.actionButton)
        (binding.secondaryContent as Button).setVisibility(if (modalData?.actionButton != null) View.VISIBLE else View.GONE)
        // A null dismissButton hides the dismiss button. Otherwise it gets its text, and it is
        // tinted with the primary colour only when the action label is null or empty.
        if (modalData?.dismissButton == null) {
            (binding.optionLayout as Button).setVisibility(View.GONE)
        } else {
            (binding.optionLayout as Button).setText(modalData.dismissButton)
            // modalData is smart-cast to non-null in this branch, because the null check above
            // went through it.
            val actionButton = modalData.actionButton
            if (actionButton == null || actionButton.isEmpty()) {
                (binding.optionLayout as Button).setBackgroundTintList(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            AppRoutes.primaryColor
                        )
                    )
                )
            }
        }
        // Glide loads modalData.imageUrl into the primary image, and a colour filter with the
        // primary colour is then applied to the image view.
        Glide.with(requireContext()).load(modalData?.imageUrl).into(
            binding.primaryImage as ImageView
        )
        (binding.primaryImage as ImageView).setColorFilter(Color.parseColor(AppRoutes.primaryColor))
        (binding.previewView as LinearLayout).setClipToOutline(true)
        (binding.previewView as LinearLayout).setBackgroundTintList(
            ColorStateList.valueOf(
                Color.parseColor(modalData?.backgroundColor)
            )
        )
        // The cast requires the action button's background to be a GradientDrawable. Its fill
        // colour is set directly, and a two-state tint list is applied on top. Both states use the
        // primary colour; the second also passes it through setAlphaComponent with 255.
        val background: Drawable = (binding.secondaryContent as Button).background
        (background as GradientDrawable).setColor(Color.parseColor(AppRoutes.primaryColor))
        (binding.secondaryContent as Button).setBackgroundTintList(
            ColorStateList(
                arrayOf(
                    intArrayOf(16842910),
                    intArrayOf(-16842910)
                ),
                intArrayOf(
                    Color.parseColor(AppRoutes.primaryColor),
                    ColorUtils.setAlphaComponent(
                        Color.parseColor(
                            AppRoutes.primaryColor
                        ), 255
                    )
                )
            )
        )
        // Field processing runs only when the field list is non-null. An empty list adds nothing
        // and leaves the action button enabled.
        if (modalData?.fields != null) {
            // The flags of all fields are ANDed together, and a missing validation or a missing
            // flag counts as true. Example: with three fields, where only the second has
            // restrictContinue false, the result is false and the action button starts disabled.
            var restrictContinue = true
            for (validation in modalData.fields) {
                restrictContinue = restrictContinue and (validation.validation?.restrictContinue ?: true)
            }
            (binding.secondaryContent as Button).setEnabled(restrictContinue)
            // For each field, in order: an optional top divider, the field's view, and an optional
            // bottom divider. The dividers always go to footerLayout, even for grouped fields.
            for (field in modalData.fields) {
                // The border values are colour strings handed to addDivider; a null or empty value
                // adds no divider.
                if (field.border != null && field.border.top != null && !field.border.top.isEmpty()) {
                    addDivider(field.border.top)
                }
                // A grouped field inflates a fresh container and stores it in
                // groupContainerBinding, so the add call below puts the field's view into that
                // container. The container is attached here only while footerLayout has no
                // descendant with the recyclerView id.
                if (field.group != null) {
                    groupContainerBinding = DiscountItemBinding2.inflatePlain(
                        LayoutInflater.from(
                            requireContext()
                        ), binding.footerLayout as LinearLayout
                    )
                    if ((binding.footerLayout as LinearLayout).findViewById<View?>(R.id.recyclerView) == null) {
                        (binding.footerLayout as LinearLayout).addView(groupContainerBinding.root as LinearLayout)
                    }
                    // Only these types are built in grouped mode. Any other type with a group adds
                    // nothing but its borders. text_pieces ignores the group and always goes to
                    // footerLayout.
                    when (field.type) {
                        "select" -> addDropDownField(field, true)
                        "image" -> addImageField(field, true)
                        "label_link" -> addLabelField(field, true)
                        "barcode" -> addBarcodeField(field, true)
                        "checkbox" -> addCheckboxField(field, true)
                        "text_pieces" -> addTextPiecesField(field)
                        "input_text" -> addInputTextField(field, true)
                    }
                } else {
                    // Ungrouped fields support the full set of types. An unknown type adds nothing
                    // except its border dividers.
                    when (field.type) {
                        "label_link" -> addLabelField(field, false)
                        "select" -> addDropDownField(field, false)
                        "image" -> addImageField(field, false)
                        "barcode" -> addBarcodeField(field, false)
                        "checkbox" -> addCheckboxField(field, false)
                        "text_pieces" -> addTextPiecesField(field)
                        "input_text" -> addInputTextField(field, false)
                        "text_total" -> {
                            // Builds a list of label/value rows, one per content item, inside a
                            // frame; the frame is then added to footerLayout. A null content or
                            // item list leaves the frame empty.
                            val inflate = DiscountItemBinding2.inflateWithList(
                                LayoutInflater.from(
                                    context
                                ), binding.footerLayout as LinearLayout
                            )
                            val items = if (field.content != null) field.content.items else null
                            val constraintLayout = inflate.root as FrameLayout
                            if (items != null) {
                                for (item in items) {
                                    val inflateItem = ListBinding.inflateItem(
                                        LayoutInflater.from(
                                            context
                                        ), constraintLayout
                                    )
                                    val textView = inflateItem.contentView as TextView
                                    textView.setText(item.text)
                                    val textView2 = inflateItem.extraView as TextView
                                    textView2.setText(item.value)
                                    // Padding is cleared on both texts so that rows of the total
                                    // list line up without the padding of the item layout.
                                    textView.setPadding(0, 0, 0, 0)
                                    textView2.setPadding(0, 0, 0, 0)
                                    // An item colour overrides the primary colour for both the
                                    // label and the value of that row.
                                    if (item.color != null) {
                                        textView.setTextColor(Color.parseColor(item.color))
                                        textView2.setTextColor(Color.parseColor(item.color))
                                    } else {
                                        textView.setTextColor(Color.parseColor(AppRoutes.primaryColor))
                                        textView2.setTextColor(Color.parseColor(AppRoutes.primaryColor))
                                    }
                                    // The "total" style enlarges both texts to 16sp and makes them
                                    // bold; any other style keeps the defaults of the layout.
                                    if (item.style != null && item.style == "total") {
                                        textView.setTextSize(16.0f)
                                        textView2.setTextSize(16.0f)
                                        textView.setTypeface(Typeface.DEFAULT_BOLD)
                                        textView2.setTypeface(Typeface.DEFAULT_BOLD)
                                    }
                                    (inflate.secondaryRoot as LinearLayout).addView(inflateItem.root as LinearLayout)
                                }
                            }
                            (binding.footerLayout as LinearLayout).addView(constraintLayout)
                        }

                        "text_button" -> {
                            // A tappable row with an icon, a label and an optional subject line.
                            // Taps go to FieldContentClickListener, which is given this fragment
                            // and the field.
                            val rowBinding = PriceRowBinding.inflate(
                                LayoutInflater.from(context), binding.footerLayout as LinearLayout
                            )
                            val content = field.content
                            val icon = content?.icon
                            val requestBuilder = Glide.with(this).load(icon)
                            val imageView = rowBinding.iconImage
                            requestBuilder.into(imageView)
                            // The icon is tinted with the primary colour only when iconTint is
                            // exactly true; null or false leaves it untinted.
                            if (field.content?.iconTint == true) {
                                imageView.setColorFilter(
                                    Color.parseColor(AppRoutes.primaryColor)
                                )
                            }
                            val label = if (field.content != null) field.content.label else null
                            rowBinding.priceText.setText(label)
                            val textView3 = rowBinding.titleText
                            val subject = if (field.content != null) field.content.subject else null
                            // The subject line's visibility depends on the subject being both
                            // non-null and non-empty.
                            textView3.visibility = (if (subject != null && !subject.isEmpty()) 0 else 8)
                            textView3.text = if (field.content != null) field.content.subject else null
                            rowBinding.root.setOnClickListener(FieldContentClickListener(this, field, 2))
                            (binding.footerLayout as LinearLayout).addView(rowBinding.root)
                        }

                        "text_item" -> {
                            // A tappable row with an icon, a label, a subject, and right-hand
                            // subject and text. The right-hand text uses rightColor when it is set
                            // and the primary colour when it is not.
                            val itemRowBinding = RowBinding.inflateItem(
                                LayoutInflater.from(
                                    context
                                ), binding.footerLayout as LinearLayout
                            )
                            val content = field.content
                            Glide.with(this).load(content?.icon).into(
                                itemRowBinding.primaryView as AppCompatImageView
                            )
                            val label = if (field.content != null) field.content.label else null
                            val textView4 = itemRowBinding.labelView as TextView
                            textView4.text = label
                            val subject = if (field.content != null) field.content.subject else null
                            val textView5 = itemRowBinding.switchView as TextView
                            textView5.text = subject
                            // Here the subject check is only for null, so an empty subject takes
                            // the same branch as a non-empty one, unlike the text_button row.
                            textView5.visibility =
                                (if (field.content?.subject != null) 0 else 8)
                            val textView6 = itemRowBinding.secondaryView as TextView
                            textView6.visibility =
                                (if (field.content?.rightSubject != null) 0 else 8)
                            textView6.text =
                                if (field.content != null) field.content.rightSubject else null
                            val textView7 = itemRowBinding.thumbView as TextView
                            textView7.text =
                                if (field.content != null) field.content.rightText else null
                            val rightColor = if (field.content != null) field.content.rightColor else null
                            textView7.setTextColor(
                                Color.parseColor(
                                    rightColor ?: AppRoutes.primaryColor
                                )
                            )
                            (itemRowBinding.root as ConstraintLayout).setOnClickListener(
                                FieldContentClickListener(this, field, 3)
                            )
                            (binding.footerLayout as LinearLayout).addView(itemRowBinding.root as ConstraintLayout)
                        }

                        "text_option" -> {
                            // An option row with a radio button whose tint follows its checked
                            // state. Taps on the whole row go to FieldContentClickListener.
                            val optionRowBinding = CardBinding.inflate(
                                LayoutInflater.from(context), binding.footerLayout as LinearLayout
                            )
                            Glide.with(this).load(field.content?.icon).into(
                                optionRowBinding.iconView as AppCompatImageView
                            )
                            (optionRowBinding.titleView as TextView).text = field.content?.label
                            val subjectView = optionRowBinding.subtitleView as TextView
                            subjectView.text = field.content?.subject
                            subjectView.setTextColor(Color.parseColor(AppRoutes.primaryColor))
                            // The two states are a state attribute and its negation, which map to
                            // the primary colour and the white_smoke resource colour in that
                            // order.
                            val checkedStates = arrayOf(
                                intArrayOf(16842912),
                                intArrayOf(-16842912)
                            )
                            val checkedColors = intArrayOf(
                                Color.parseColor(AppRoutes.primaryColor),
                                resources.getColor(R.color.white_smoke)
                            )
                            val radioButton = optionRowBinding.detailLayout as RadioButton
                            // The radio starts checked only when inputDefault is exactly true.
                            radioButton.isChecked = field.content?.inputDefault == true
                            radioButton.setButtonTintList(ColorStateList(checkedStates, checkedColors))
                            (optionRowBinding.root as ConstraintLayout).setOnClickListener(
                                FieldContentClickListener(this, field, 1)
                            )
                            (binding.footerLayout as LinearLayout).addView(optionRowBinding.root as ConstraintLayout)
                        }

                        "option_box" -> {
                            // A RecyclerView of options with a divider decoration. The adapter is
                            // set only when content is present, and all option boxes share
                            // selectionMap.
                            val listBinding = RecyclerListBinding.inflate(
                                LayoutInflater.from(requireContext()), binding.footerLayout as LinearLayout
                            )
                            val dividerDecoration = DividerDecoration(
                                requireContext().getDrawable(R.drawable.bg_gradientv)
                            )
                            val recyclerView2 = listBinding.recyclerView
                            recyclerView2.addItemDecoration(dividerDecoration)
                            val constraintLayout = listBinding.recyclerRoot
                            // Vertical scrolling is turned off, so the list lays out all its rows
                            // and scrolls with the modal instead of on its own.
                            val optionBoxLayoutManager = object : LinearLayoutManager(constraintLayout.context) {
                                override fun canScrollVertically(): Boolean = false
                            }
                            // Setting the change animation duration to zero makes item changes
                            // redraw without the animator's change animation.
                            recyclerView2.getItemAnimator()?.changeDuration = 0L
                            recyclerView2.setLayoutManager(optionBoxLayoutManager)
                            recyclerView2.setAdapter(
                                if (field.content != null) OptionAdapter(
                                    field.content, 3,
                                    selectionMap
                                ) else null
                            )
                            (binding.footerLayout as LinearLayout).addView(constraintLayout)
                        }

                        "input_item" -> {
                            // An input row that shows exactly one of three controls, chosen by
                            // content.inputType. "text" shows the text input, "select" shows the
                            // dropdown, and any other value, including null, shows the switch.
                            val inputItemBinding = FormBinding.inflateForm(
                                LayoutInflater.from(context), binding.footerLayout as LinearLayout
                            )
                            Glide.with(this).load(field.content?.icon).into(
                                inputItemBinding.fourthButton as AppCompatImageView
                            )
                            inputItemBinding.titleView.text = field.content?.label
                            // The comparison is case-sensitive, and a null inputType gives false,
                            // so values such as "Text" fall through to the switch.
                            val isText = field.content?.inputType.equals("text", false)
                            val selectLayout = inputItemBinding.firstButton as TextInputLayout
                            val switchView = inputItemBinding.refreshLayout as SwitchCompat
                            val textLayout = inputItemBinding.thirdButton as TextInputLayout
                            if (isText) {
                                textLayout.visibility = 0
                                switchView.visibility = 8
                                selectLayout.visibility = 8
                                textLayout.hint = field.content?.inputPlaceholder
                                textLayout.editText?.setText("")
                            } else if (field.content?.inputType.equals("select", false)) {
                                textLayout.visibility = 8
                                switchView.visibility = 8
                                selectLayout.visibility = 0
                                val labels = field.content?.inputOptions?.map { it.label } ?: emptyList()
                                val adapter = ArrayAdapter(
                                    requireContext(),
                                    android.R.layout.simple_dropdown_item_1line,
                                    labels
                                )
                                val dropdownView = inputItemBinding.rootView as AutoCompleteTextView
                                dropdownView.setAdapter(adapter)
                                // Preselects the label that equals inputOptionDefault; when none
                                // matches, the adapter's first item is used.
                                val defaultLabel = labels.firstOrNull { it == field.content?.inputOptionDefault }
                                    ?: adapter.getItem(0)
                                // Passing false sets the text without starting the dropdown's
                                // filtering.
                                dropdownView.setText(defaultLabel, false)
                            } else {
                                switchView.isChecked = field.content?.inputDefault == true
                                textLayout.visibility = 8
                                switchView.visibility = 0
                                selectLayout.visibility = 8
                            }
                            val subheaderLayout = inputItemBinding.listLayout as LinearLayout
                            // The subheader row is visible only when subheader is non-null. Its
                            // icon and text are filled in either way, from null-safe reads.
                            subheaderLayout.visibility = if (field.content?.subheader != null) 0 else 8
                            Glide.with(this).load(field.content?.subheader?.icon).into(
                                inputItemBinding.includeBinding as AppCompatImageView
                            )
                            inputItemBinding.subtitleView.text = field.content?.subheader?.text
                            val container = inputItemBinding.root as LinearLayout
                            // The whole row is the click target and is handled by
                            // FieldContentClickListener with this field.
                            container.setOnClickListener(FieldContentClickListener(this, field, 0))
                            (binding.footerLayout as LinearLayout).addView(container)
                        }

                        "circle_countdown" -> {
                            // A countdown view, added through addFieldView in ungrouped mode, so
                            // its layout params stay unchanged.
                            val progressBinding = ListBinding.inflateProgress(
                                LayoutInflater.from(requireContext()), binding.footerLayout as LinearLayout
                            )
                            val progressRoot = progressBinding.root as ConstraintLayout
                            addFieldView(binding.footerLayout as LinearLayout, progressRoot, false, field)
                            val label = if (field.content != null) field.content.countdownLabel else null
                            val textView8 = progressBinding.extraView as TextView
                            progressRoot.findViewById<TextView>(R.id.subtitleLabel).text = label
                            // The label has its own view; this one shows the countdown start, or
                            // "null" when there is none.
                            textView8.text =
                                (if (field.content != null) field.content.countdownStart else null).toString()
                            (progressBinding.contentView as CircularProgressBar).progressBarColor =
                                Color.parseColor(if (field.content != null) field.content.startColor else null)
                            // The countdown root is recorded so that other code can find this
                            // field's view later.
                            fieldViews.put(progressRoot, field)
                        }

                        "icon" -> {
                            // A single icon, inflated against footerLayout without being attached
                            // so that it gets LinearLayout params. It is tinted with the primary
                            // colour before Glide loads iconUrl.
                            val inflate2 = LayoutInflater.from(requireContext())
                                .inflate(R.layout.item_form_icon, binding.footerLayout as LinearLayout, false)
                            val imageView2 = inflate2.findViewById<AppCompatImageView>(
                                R.id.imageViewIcon
                            )
                            imageView2.setColorFilter(Color.parseColor(AppRoutes.primaryColor))
                            Glide.with(requireContext()).load(
                                if (field.content != null) field.content.iconUrl else null
                            ).into(imageView2)
                            fieldViews.put(imageView2, field)
                            (binding.footerLayout as LinearLayout).addView(inflate2)
                        }

                        "text" -> {
                            // A single styled text. A size in content is applied as the text size,
                            // and the alignment is chosen from content.align.
                            val inflate3 = LayoutInflater.from(requireContext()).inflate(
                                R.layout.item_form_text, binding.footerLayout as LinearLayout, false
                            )
                            val textView9 = inflate3 as TextView
                            textView9.setText(if (field.content != null) field.content.text else null)
                            if (field.content?.size != null) {
                                textView9.setTextSize(field.content.size.toFloat())
                            }
                            // "right", "bottom" and "left" each set their own gravity value; any
                            // other value, and a missing one, centres the text.
                            when (field.content?.align) {
                                "right" -> textView9.gravity = 8388613
                                "bottom" -> textView9.gravity = Gravity.BOTTOM
                                "left" -> textView9.gravity = 8388611
                                else -> textView9.gravity = Gravity.CENTER
                            }
                            if (field.content?.textColor != null) {
                                textView9.setTextColor(
                                    Color.parseColor(field.content.textColor)
                                )
                            }
                            // Keeps the typeface family from the layout and applies only a style
                            // number. It stays 0 unless the style matches "bold" or "italic",
                            // ignoring case.
                            val typeface = textView9.getTypeface()
                            var style = 0
                            if (field.content?.style != null && field.content.style.equals("bold", ignoreCase = true)) {
                                style = 1
                            } else if (field.content?.style != null && field.content.style.equals(
                                    "italic",
                                    ignoreCase = true
                                )
                            ) {
                                style = 2
                            }
                            textView9.setTypeface(typeface, style)
                            (binding.footerLayout as LinearLayout).addView(textView9)
                        }

                        "map_list_object" -> {
                            // Reads the feature flag fresh from SessionStore for each map field,
                            // so the flag decides the map styling and setup below.
                            storeNavigatorMap =
                                SessionStore.getAppVersion().featuresData.attributes.storeNavigatorMap
                            // The map section is added to footerLayout at once, before any of its
                            // views are configured.
                            val mapBinding = MapBinding.inflateMap(
                                LayoutInflater.from(requireContext()), binding.footerLayout as LinearLayout
                            )
                            (binding.footerLayout as LinearLayout).addView(mapBinding.root as ConstraintLayout)
                            // Button styling, the map and the directions options are set up only
                            // when the feature flag is on and the field has a list. The radio list
                            // below is built in every case.
                            if (storeNavigatorMap && field.list != null) {
                                val list = field.list
                                val directionsButton = mapBinding.footerText as Button
                                (directionsButton.getBackground() as GradientDrawable).setColor(
                                    Color.parseColor(AppRoutes.primaryColor)
                                )
                                val parseColor2 = Color.parseColor(AppRoutes.primaryColor)
                                val radioButton = mapBinding.primaryImage as RadioButton
                                radioButton.setTextColor(parseColor2)
                                val parseColor3 = Color.parseColor(AppRoutes.primaryColor)
                                val radioButton2 = mapBinding.previewView as RadioButton
                                radioButton2.setTextColor(parseColor3)
                                // Index 1 of compoundDrawables is the top drawable of the
                                // TextView. It must exist for the colour filter to be applied.
                                radioButton2.compoundDrawables[1].setColorFilter(
                                    Color.parseColor(AppRoutes.primaryColor),
                                    PorterDuff.Mode.SRC_IN
                                )
                                radioButton.compoundDrawables[1].setColorFilter(
                                    Color.parseColor(AppRoutes.primaryColor),
                                    PorterDuff.Mode.SRC_IN
                                )
                                // The second child of each radio's state-list background gets a
                                // 1dp stroke in the primary colour.
                                val state = (radioButton2.background as StateListDrawable)
                                    .constantState as DrawableContainer.DrawableContainerState?
                                (state?.children?.get(1) as GradientDrawable).setStroke(
                                    DensityUtils.toPx(
                                        1, requireContext()
                                    ).toInt(), Color.parseColor(AppRoutes.primaryColor)
                                )
                                val state2 = (radioButton.getBackground() as StateListDrawable)
                                    .getConstantState() as DrawableContainer.DrawableContainerState?
                                (state2?.getChildren()?.get(1) as GradientDrawable).setStroke(
                                    DensityUtils.toPx(
                                        1, requireContext()
                                    ).toInt(), Color.parseColor(AppRoutes.primaryColor)
                                )
                                // The location permission result is checked once here and handed
                                // to MapInitializer as an int.
                                val checkSelfPermission = ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    "android.permission.ACCESS_FINE_LOCATION"
                                )
                                if (storeNavigatorMap) {
                                    val customMapView = mapBinding.optionLayout as CustomMapView
                                    // The map view is created and resumed by hand here; the
                                    // fragment's callbacks then pause, resume and destroy it.
                                    fieldMapView = customMapView
                                    // The fragment's arguments are passed as the map's saved-state
                                    // bundle.
                                    customMapView.onCreate(arguments)
                                    customMapView.onResume()
                                    customMapView.getMapAsync(
                                        MapInitializer(mapBinding, this, list, checkSelfPermission)
                                    )
                                    // The transport-mode radio group appears only when directions
                                    // are enabled in the app config. Its changes go to
                                    // TransportModeListener with the same list.
                                    if (SessionStore.getAppConfig().directionsEnabled) {
                                        val radioGroup = mapBinding.footerLayout as RadioGroup
                                        radioGroup.setVisibility(View.VISIBLE)
                                        radioGroup.setOnCheckedChangeListener(
                                            TransportModeListener(mapBinding, this, list, 0)
                                        )
                                    }
                                } else {
                                    (mapBinding.secondaryContent as RelativeLayout).visibility = 8
                                }
                                // Taps on the directions button go to ItemClickListener with the
                                // list and the map binding.
                                directionsButton.setOnClickListener(ItemClickListener(this, list, mapBinding, 3))
                            }
                            // One tint list is shared by every radio option below. It uses the
                            // primary colour for one state and white_smoke for its negation.
                            val colorStateList = ColorStateList(
                                arrayOf(
                                    intArrayOf(16842912),
                                    intArrayOf(-16842912)
                                ),
                                intArrayOf(
                                    Color.parseColor(AppRoutes.primaryColor),
                                    resources.getColor(R.color.white_smoke)
                                )
                            )
                            val list2 = field.list
                            val radioGroup2 = mapBinding.footerButton as RadioGroup
                            // Each list item becomes one radio option. The first option is
                            // checked, and a DispatchTask is posted to run once the group has been
                            // laid out.
                            if (list2 != null && !list2.isEmpty()) {
                                for (item2 in field.list) {
                                    val inflate4 = LayoutInflater.from(
                                        requireContext()
                                    ).inflate(R.layout.item_form_radio_option, binding.footerLayout as LinearLayout, false)
                                    val radioButton3 = inflate4 as RadioButton
                                    radioButton3.setLineSpacing(0.0f, 1.1f)
                                    // The text is the label, a newline and the subject. The label
                                    // part is bold and grey, and the subject part gets the size of
                                    // the text_accessory dimension. Example: label "Main St" and
                                    // subject "2 km" give "Main St\n2 km", with bold and grey on 0
                                    // to 7 and the size on 8 to 12.
                                    val spannableString = SpannableString(
                                        item2.label + "\n" + item2.subject
                                    )
                                    spannableString.setSpan(
                                        StyleSpan(1), 0, item2.label.length, 0
                                    )
                                    spannableString.setSpan(
                                        ForegroundColorSpan(
                                            ContextCompat.getColor(
                                                requireContext(),
                                                R.color.grey
                                            )
                                        ), 0, item2.label.length, 0
                                    )
                                    val dimension = requireActivity().resources.getDimension(
                                        R.dimen.text_accessory
                                    ).toInt()
                                    spannableString.setSpan(
                                        AbsoluteSizeSpan(dimension),
                                        item2.label.length + 1,
                                        spannableString.length,
                                        33
                                    )
                                    radioButton3.setText(spannableString)
                                    // The view id is the hash of the item id, which lets check
                                    // find the first option below, while the tag keeps the raw
                                    // item id. Two items whose ids hash alike would share a view
                                    // id.
                                    radioButton3.setId(item2.id.hashCode())
                                    radioButton3.setTag(item2.id)
                                    radioButton3.setButtonTintList(colorStateList)
                                    radioGroup2.addView(radioButton3)
                                }
                                radioGroup2.check(field.list[0].id.hashCode())
                                radioGroup2.post(DispatchTask(mapBinding, this, field, 18))
                            } else {
                                // A null or empty noResultsText falls back to a fixed message. The
                                // action button is then dimmed to 0.254 alpha and disabled.
                                var noResultsText = field.noResultsText
                                if (noResultsText == null || noResultsText.length <= 0) {
                                    noResultsText = null
                                }
                                if (noResultsText == null) {
                                    noResultsText = "No results found"
                                }
                                (mapBinding.titleText as TextView).text = noResultsText
                                (binding.secondaryContent as Button).setAlpha(0.254f)
                                (binding.secondaryContent as Button).isEnabled = false
                            }
                            // The scroll listener is registered only on Android M and above.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                (mapBinding.contentView as NestedScrollView).setOnScrollChangeListener(
                                    ScrollStateListener(
                                        mapBinding, 0
                                    )
                                )
                            }
                            // The radio group is recorded as this field's view.
                            fieldViews.put(radioGroup2, field)
                        }

                        "datetime_picker" -> {
                            // A date input. The edit text is clickable but not focusable and shows
                            // no cursor, so the keyboard does not open and the text changes only
                            // through the dialog.
                            val inflate5 = LayoutInflater.from(requireContext()).inflate(
                                R.layout.item_form_textedit,
                                binding.footerLayout as LinearLayout,
                                false
                            )
                            val layout = inflate5.findViewById<TextInputLayout>(
                                R.id.textInputLayout
                            )
                            val value2 = inflate5.findViewById<TextInputEditText>(R.id.editText)
                            value2.setClickable(true)
                            value2.setFocusable(false)
                            value2.setCursorVisible(false)
                            // The dialog starts on the current date. DateSetListener gets the same
                            // Calendar instance together with the field and the edit text.
                            val instance2 = Calendar.getInstance()
                            val year = instance2.get(Calendar.YEAR)
                            val month = instance2.get(Calendar.MONTH)
                            val day = instance2.get(Calendar.DAY_OF_MONTH)
                            val datePickerDialog = DatePickerDialog(
                                requireContext(), R.style.DatePickerTheme,
                                DateSetListener(instance2, field, value2, this, 0), year, month, day
                            )
                            // The hint and the click that opens the dialog are set only when the
                            // validation type is "date", ignoring case. Any other type leaves the
                            // field with no picker and no hint.
                            if (field.validation != null && field.validation.type != null) {
                                if (field.validation.type.equals("date", ignoreCase = true)) {
                                    layout.hint = field.placeholder
                                    value2.setOnClickListener(DialogShowClickListener(datePickerDialog, 0))
                                }
                            }
                            // The icon is loaded into a Glide target that places it as the
                            // layout's start icon.
                            if (field.icon != null) {
                                Glide.with(this).load(field.icon).into(
                                    StartIconTarget(layout, 0)
                                )
                            }
                            // The initial text comes from field.text. No text watcher is added, so
                            // date fields never run updateSubmitState.
                            value2.setText(field.text)
                            fieldViews.put(value2, field)
                            addFieldView(
                                binding.footerLayout as LinearLayout,
                                inflate5,
                                false,
                                field
                            )
                        }
                    }
                }
                // The bottom divider follows whatever view the field added, including in grouped
                // mode, where the divider still goes to footerLayout.
                if (field.border != null && field.border.bottom != null && !field.border.bottom.isEmpty()) {
                    addDivider(field.border.bottom)
                }
            }
        }
        (binding.secondaryContent as Button).setOnClickListener(ActionClickListener2(this, 0))
        (binding.optionLayout as Button).setOnClickListener(ActionClickListener2(this, 1))
        // A null footer hides the footer row. Otherwise the row gets the footer's icon, copy and
        // button text.
        if (modalData?.footer == null) {
            (binding.footerButton as LinearLayout).setVisibility(View.GONE)
        } else {
            Glide.with(requireContext()).load(modalData.footer.icon).into(
                (binding.contentView as PriceRowBinding).iconImage
            )
            (binding.contentView as PriceRowBinding).titleText.setText(modalData.footer.copy)
            (binding.contentView as PriceRowBinding).priceText.setText(modalData.footer.button)
        }
    }

    /**
     * Appends a 1dp-high view filled with the given colour string to footerLayout.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun addDivider(str: String) {
        val view = View(requireContext())
        view.setBackgroundColor(Color.parseColor(str))
        view.setLayoutParams(
            LinearLayout.LayoutParams(
                -1,
                DensityUtils.toPx(1, requireContext()).toInt()
            )
        )
        (binding.footerLayout as LinearLayout).addView(view)
    }

    /**
     * Builds a dropdown from field.dropDown labels and preselects the first entry whose selected
     * is true; with no such entry the text is null. Inflating against footerLayout without
     * attaching gives the view LinearLayout params, which addFieldView needs.
     */
    fun addDropDownField(field: Field, inner: Boolean) {
        val dropDownLayout = LayoutInflater.from(
            requireContext()
        ).inflate(R.layout.item_form_dropdown, binding.footerLayout as LinearLayout, false)
        val findViewById1 = dropDownLayout.findViewById<TextInputLayout>(R.id.layoutTextInputLayout)
        val findViewById2 = dropDownLayout.findViewById<MaterialAutoCompleteTextView>(
            R.id.actvMaterialAutoCompleteTextView
        )
        ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            field.dropDown?.map { it.label } ?: emptyList()
        ).also { findViewById2.setAdapter(it) }
        // Passing false sets the preselected label without starting the dropdown's filtering.
        findViewById2.setText(
            field.dropDown
                ?.find { dropDown -> dropDown.selected == true }
                ?.label, false
        )
        // The dropdown is recorded and watched for changes. It is not a TextInputEditText, so
        // updateSubmitState re-runs on each change but never checks its value.
        fieldViews.put(findViewById2, field)
        findViewById2.addTextChangedListener(textWatcher)
        findViewById1.hint = field.placeholder
        // Clicks on the dropdown go to ClearErrorClickListener, which is given the surrounding
        // TextInputLayout.
        findViewById2.setOnClickListener(ClearErrorClickListener(findViewById1, 0))
        // In grouped mode the view goes into the current group container; otherwise it goes into
        // footerLayout.
        addFieldView(
            (if (inner) groupContainerBinding.secondaryRoot else binding.footerLayout) as LinearLayout,
            dropDownLayout,
            inner,
            field
        )
    }

    /**
     * Loads content.image_url through Glide into an image view and records the image view as the
     * field's key.
     */
    fun addImageField(field: Field, inner: Boolean) {
        val inflate = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_form_image, binding.footerLayout as LinearLayout, false)
        val imageView = inflate.findViewById<AppCompatImageView>(R.id.imageViewImage)
        Glide.with(requireContext()).load(if (field.content != null) field.content.image_url else null)
            .into(imageView)
        fieldViews.put(imageView, field)
        addFieldView(
            (if (inner) groupContainerBinding.secondaryRoot else binding.footerLayout) as LinearLayout,
            inflate,
            inner,
            field
        )
    }

    /**
     * Adds a barcode view with its two digit captions first; the bitmap is drawn later, once the
     * view's height is known. Barcode types not listed below, apart from "image", leave the image
     * empty.
     */
    fun addBarcodeField(field: Field, inner: Boolean) {
        val inflate = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_form_barcode, binding.footerLayout as LinearLayout, false)
        val findViewById2 = inflate.findViewById<TextView>(R.id.textViewDigits)
        val textView = inflate.findViewById<TextView>(R.id.textViewDigits2)
        val imageView = inflate.findViewById<ImageView>(R.id.imageViewBarcode)
        val textView2: TextView? = inflate.findViewById<TextView>(R.id.invalidCode)
        fieldViews.put(imageView, field)
        findViewById2.text = if (field.content != null) field.content.bottomLeft else null
        textView.text = if (field.content != null) field.content.bottomRight else null
        addFieldView(
            (if (inner) groupContainerBinding.secondaryRoot else binding.footerLayout) as LinearLayout,
            inflate,
            inner,
            field
        )
        if (field.content != null) {
            when (field.content.barcodeType) {
                "ean_13", "code_128", "PDF 417 (beta)", "ean_8", "upc_a", "upc_e", "qr_code" -> {
                    // QR codes are square, so width equals the view height; linear codes span the
                    // full screen width. The height is read once the view has been laid out.
                    imageView.post {
                        // Example: a qr_code in a view 300px high gives a 300x300 bitmap. An
                        // ean_13 on a screen 1080px wide in a view 200px high gives 1080x200.
                        val width = if (field.content.barcodeType.equals("qr_code", true)) imageView.height
                        else imageView.resources.displayMetrics.widthPixels
                        val barcodeGenerator = BarcodeGenerator(
                            width,
                            imageView.height,
                            field.content.barcodeValue,
                            field.content.barcodeType
                        )
                        // On success the invalidCode view is hidden. If generation throws, an
                        // error dialog shows the exception message and invalidCode is made
                        // visible.
                        try {
                            imageView.setImageBitmap(barcodeGenerator.generate())
                            textView2!!.visibility = 8
                        } catch (e: Exception) {
                            DialogHelper.showErrorDialog(
                                activity, e.message
                            )
                            textView2!!.visibility = 0
                        }
                    }
                }
                "image" -> Glide.with(requireContext()).load(field.content.url).into(
                    imageView
                )
            }
        }
    }

    /**
     * A plain label showing field.title, inflated against footerLayout so that it gets
     * LinearLayout params.
     */
    fun addLabelField(field: Field, inner: Boolean) {
        val textView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_form_label, binding.footerLayout as LinearLayout, false) as TextView
        textView.text = field.title
        fieldViews.put(textView, field)
        addFieldView(
            (if (inner) groupContainerBinding.secondaryRoot else binding.footerLayout) as LinearLayout,
            textView,
            inner,
            field
        )
    }

    /**
     * A check option built from the radio option layout. Its 16dp start and end margins are set
     * after addFieldView, so in grouped mode they replace the 8dp end margin that addFieldView may
     * have set.
     */
    fun addCheckboxField(field: Field, z: Boolean) {
        val radioButton = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_form_radio_option, binding.footerLayout as LinearLayout, false) as RadioButton
        radioButton.text = field.title
        // Only a selected value of 1 checks the option; a null selected leaves it
        // untouched.
        if (field.selected != null) {
            radioButton.isChecked = field.selected == 1
        }
        fieldViews.put(radioButton, field)
        addFieldView(
            (if (z) groupContainerBinding.secondaryRoot else binding.footerLayout) as LinearLayout,
            radioButton,
            z,
            field
        )
        (radioButton.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = DensityUtils.toPx(
            16, requireContext()
        ).toInt()
        (radioButton.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DensityUtils.toPx(
            16, requireContext()
        ).toInt()
    }

    /**
     * A text input whose keyboard type depends on the field. A validation type of "number",
     * ignoring case, selects a numeric input type. Otherwise an inputType of "password" selects a
     * password input type and an end icon using the password_toggle drawable.
     */
    fun addInputTextField(field: Field, z: Boolean) {
        val inflate = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_form_textedit, binding.footerLayout as LinearLayout, false)
        val layout = inflate.findViewById<TextInputLayout>(R.id.textInputLayout)
        val value = inflate.findViewById<TextInputEditText>(R.id.editText)
        if (field.validation == null || field.validation.type == null || !field.validation.type.equals(
                "number",
                ignoreCase = true
            )
        ) {
            if (field.inputType != null && field.inputType.equals(
                    "password",
                    ignoreCase = true
                )
            ) {
                value.inputType = 144
                layout.endIconMode = 1
                layout.setEndIconDrawable(resources.getDrawable(R.drawable.password_toggle))
            }
        } else {
            value.inputType = 2
        }
        fieldViews.put(value, field)
        // The watcher is attached before the initial text is set. A non-empty field.text therefore
        // already runs updateSubmitState, at a point where only the fields built so far are in
        // fieldViews.
        value.addTextChangedListener(textWatcher)
        layout.setHint(field.placeholder)
        value.setText(field.text)
        if (field.icon != null) {
            Glide.with(this).load(field.icon).into(
                StartIconTarget(layout, 1)
            )
        }
        // Only a focus flag of exactly true requests focus. A TaskRunnable with the edit text is
        // then posted to run 200ms later.
        if (field.focus == true) {
            value.requestFocus()
            value.postDelayed(TaskRunnable(this, 19, value), 200)
        }
        addFieldView(
            (if (z) groupContainerBinding.secondaryRoot else binding.footerLayout) as LinearLayout,
            inflate,
            z,
            field
        )
    }

    /**
     * Builds one rich text in two passes. The first appends every piece, each after its separator.
     * The second finds each piece in the result and applies its spans. The view always goes to
     * footerLayout, whatever the grouping.
     */
    fun addTextPiecesField(field: Field) {
        val textView = LayoutInflater.from(
            requireContext()
        ).inflate(R.layout.item_form_text, binding.footerLayout as LinearLayout, false) as TextView
        if (field.content?.size != null) {
            textView.textSize = field.content.size.toFloat()
        }
        when (field.content?.align) {
            "right" -> textView.gravity = 8388613
            "bottom" -> textView.gravity = Gravity.BOTTOM
            "left" -> textView.gravity = 8388611
            else -> textView.gravity = Gravity.CENTER
        }
        if (field.content?.textColor != null) {
            textView.setTextColor(Color.parseColor(field.content.textColor))
        }
        if (field.content?.pieces != null) {
            // A separator is written before its piece. numbered_list uses the zero-based index, so
            // a first piece with that separator gets "\n0. ". Example: "Hi" followed by "there"
            // with new_line gives "Hi\nthere".
            for ((index, piece) in field.content.pieces.withIndex()) {
                piece.separator?.let {
                    when (it) {
                        "new_line" -> textView.append("\n")
                        "numbered_list" -> textView.append("\n$index. ")
                        "bullet_list" -> textView.append("\n\u2022")
                        "space" -> textView.append(" ")
                    }
                }
                textView.append(piece.text)
            }
            // Copies the assembled text into a SpannableString that receives all the spans and
            // finally replaces the view's text.
            val newSpannable = SpannableString(textView.text)
            var num = -1
            var searchFrom = 0
            for (piece2 in field.content.pieces) {
                // A RouteSpan is created for each piece, but it is applied only when the piece has
                // a route.
                val routeSpan = RouteSpan(piece2, 1, this)
                if (piece2.text != null) {
                    // Each piece is located by searching forward from the end of the previous
                    // match, so a repeated word maps to its own occurrence in order. If a piece's
                    // text is not found, num becomes -1 and setSpan is given a negative start.
                    num = textView.text.toString().indexOf(piece2.text, searchFrom)
                    // length is the end index of the match. Example: in "Tap here now", the piece
                    // "here" searched from 0 gives num 4 and length 8, and the next search starts
                    // at 8.
                    val length = piece2.text.length + num
                    searchFrom = if (num < 0) 0 else length
                    if (piece2.route != null) {
                        newSpannable.setSpan(routeSpan, num, length, 33)
                    }
                    // "underline", ignoring case, gets an UnderlineSpan. Any other non-empty style
                    // gets a StyleSpan whose style number depends on "bold" or "italics"; note the
                    // spelling "italics" here, against "italic" in the text field.
                    if (piece2.style != null && piece2.style.length > 0) {
                        if (piece2.style.equals("underline", ignoreCase = true)) {
                            newSpannable.setSpan(UnderlineSpan(), num, length, 0)
                        } else {
                            newSpannable.setSpan(
                                StyleSpan(if (piece2.style.equals("bold", ignoreCase = true)) 1 else if (piece2.style.equals("italics", ignoreCase = true)) 2 else 0),
                                num,
                                length,
                                0
                            )
                        }
                    }
                    // The size is in dip. For a piece after a space separator, the span starts one
                    // character earlier so that the space takes the same size, and Math.max keeps
                    // that start at 0 or above.
                    if (piece2.size != null) {
                        newSpannable.setSpan(
                            AbsoluteSizeSpan(piece2.size.toFloat().toInt(), true),
                            if (piece2.separator == "space") Math.max(0, num - 1) else num,
                            length,
                            17
                        )
                    }
                    if (piece2.color != null) {
                        newSpannable.setSpan(
                            ForegroundColorSpan(
                                Color.parseColor(
                                    piece2.color
                                )
                            ), num, length, 0
                        )
                    }
                    // "right" and "left" map to the opposite and normal alignment, and any other
                    // value centres. Android applies alignment spans per paragraph, so they work
                    // best on pieces that start a line.
                    if (piece2.align != null) {
                        newSpannable.setSpan(
                            AlignmentSpan.Standard(
                                when (piece2.align) {
                                    "right" -> Layout.Alignment.ALIGN_OPPOSITE
                                    "left" -> Layout.Alignment.ALIGN_NORMAL
                                    else -> Layout.Alignment.ALIGN_CENTER
                                }
                            ), num, length, 0
                        )
                    }
                }
            }
            // LinkMovementMethod lets clickable spans in the text receive taps. The spannable
            // buffer type keeps the spans on the text that is set.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(newSpannable, TextView.BufferType.SPANNABLE)
        }
        (binding.footerLayout as LinearLayout).addView(textView)
    }

    /**
     * In grouped mode, the top margin is cleared and the weight is (100 - group.weight) / 100;
     * every column except the one equal to column_count also gets an 8dp end margin. Example:
     * weight 30 gives 0.7. The casts need LinearLayout params, which is why callers inflate
     * against footerLayout.
     */
    fun addFieldView(linearLayout: LinearLayout, view: View, z: Boolean, field: Field) {
        if (z) {
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            if (field.group?.column != field.group?.column_count) {
                (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = DensityUtils.toPx(
                    8, requireContext()
                ).toInt()
            }
            (view.layoutParams as LinearLayout.LayoutParams).weight =
                ((100 - field.group!!.weight) * 0.01).toFloat()
        }
        linearLayout.addView(view)
    }

    /**
     * Recomputes whether the action button may be used from all recorded fields. Only
     * TextInputEditText keys with required validation count. A regex rule with a value must match
     * the whole text; any other rule only needs non-empty text.
     */
    fun updateSubmitState() {
        var isValueSet = true
        for ((key, value) in fieldViews) {
            if (value.validation != null && value.validation.required && key is TextInputEditText) {
                // matches() tests the entire text, so the pattern \d{4} accepts "1234" but rejects
                // "12345". A null validation type never equals "regex", so such fields only need
                // non-empty text.
                isValueSet = isValueSet and if (value.validation.type.equals(
                        "regex",
                        ignoreCase = true
                    ) && value.validation.value != null
                ) {
                    Pattern.compile(value.validation.value)
                        .matcher(key.text.toString())
                        .matches()
                } else {
                    key.text.toString().length > 0
                }
            }
        }
        // The result overwrites the enabled state and alpha set earlier, including the disabled
        // state from restrictContinue or an empty map list, as soon as any watched text changes.
        val f = if (isValueSet) 1.0f else 0.254f
        (binding.secondaryContent as Button).setAlpha(f)
        (binding.secondaryContent as Button).isEnabled = isValueSet
    }
}
