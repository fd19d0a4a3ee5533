/*
 * Builds a registration screen at runtime from the stored loyalty configuration: each configured
 * Field becomes a view appended to binding.iconView, and a request method sends the recovery email
 * address. onCreateView must run first, because it assigns binding, which every other view method
 * reads. Input, image, barcode and list views are recorded in fieldViews with the Field that
 * produced them, and updateSubmitState walks that map to enable or dim the submit button. Grouped
 * fields share one nested container held in groupContainerBinding. A store map, when one is built,
 * is kept in fieldMapView so the lifecycle callbacks can forward resume, pause and destroy to it.
 */
package com.torlarel.app.login.v3

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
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
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.barcode.BarcodeGenerator
import app.bridge.BaseInjectFragment
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.zxing.WriterException
import com.instabug.featuresrequest.ui.custom.n_2
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.torlarel.app.R
import com.torlarel.app.customView.CustomMapView
import com.torlarel.app.dialog.Field
import com.torlarel.app.fragment.ClearErrorClickListener
import com.torlarel.app.fragment.ClickDispatcher
import com.torlarel.app.fragment.DatePickerListener
import com.torlarel.app.fragment.DialogShowClickListener
import com.torlarel.app.fragment.ScrollStateListener
import com.torlarel.app.fragment.StartIconTarget
import com.torlarel.app.fragment.TransportModeListener
import com.torlarel.app.model.LoyaltyConfig
import com.squareup.picasso.Picasso
import app.core.SessionStore as AppConfigs
import app.core.AppRoutes as AppConstants
import app.core.DialogHelper
import storage.AppDataStore
import databinding.RequestNewEmailBinding as CardBinding
import app.ui.binding.ListBinding
import app.ui.binding.DiscountItemBinding2
import app.ui.binding.MapBinding as MapListLayoutBinding
import app.utils.BitmapUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import app.list2.ItemClickListener as ActionClickListener
import location.LocationManager
import okhttp3.ResponseBody
import app.login.coroutines.LinkClickSpan
import app.login.coroutines.RecoveryEmailFragmentArgs
import app.login.coroutines.RecoveryEmailMapReadyCallback
import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import app.remote.NotificationRegistrar
import app.runner.DispatchTask as LayoutRunnable
import app.login2.FieldTextWatcher
import util.DensityUtils
import viewmodel.LoginViewModel as RecoveryViewModel
import java.util.Calendar
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Views are appended to binding.iconView in the order the configuration lists its fields, so that
 * list order is the on-screen order. Grouped fields are the exception: they go into the nested
 * group container instead.
 */
@SuppressLint("RestrictedApi")
class RecoveryEmailFragment : BaseInjectFragment(20) {

    /**
     * The injected registrar's nested rtService performs setRecoveryEmailAddress for
     * sendRecoveryEmail. As a lateinit property, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var rtService: NotificationRegistrar

    /**
     * onViewCreated reads this store once, through loyaltyConfigRepo.first(), to get the
     * registration template that drives the whole screen.
     */
    @Inject
    lateinit var appDataStore: AppDataStore
    /**
     * Set from the app version's feature data only while a map_list_object field is being built.
     * While it is false, no map view is created and fieldMapView stays null.
     */
    private var storeNavigatorMap = false
    /**
     * Holds the map view once one is created, so onResume, onPause and onDestroy can forward to
     * it. The null-safe calls make those callbacks do nothing when the screen has no map. If more
     * than one map_list_object field were configured, only the last map created would be kept
     * here.
     */
    private var fieldMapView: CustomMapView? = null
    /**
     * Assigned in onCreateView and read by onViewCreated and every add*Field helper. Any access
     * before onCreateView returns throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CardBinding
    /**
     * Scoped to the host activity, so a value assigned to loginResult here reaches observers
     * outside this fragment.
     */
    private val recoveryViewModel: RecoveryViewModel by activityViewModels()

    /**
     * Navigation arguments for this screen. Only forceLoyalty is read, and it picks where
     * sendRecoveryEmail goes after a successful response.
     */
    private  val configViewModel: RecoveryEmailFragmentArgs by navArgs<RecoveryEmailFragmentArgs>()

    /**
     * Maps each created view to its Field. The keys are the concrete views: text inputs, the
     * dropdown text view, radio buttons, image views, a RadioGroup and the countdown root. Only
     * keys that are TextInputEditText instances are tested by updateSubmitState. Because this is a
     * HashMap keyed by View, iteration order does not follow the order in which views were added.
     */
    val fieldViews = hashMapOf<View, Field>()

    /**
     * One FieldTextWatcher, created with this fragment, is attached to every text input and
     * dropdown, so a single instance receives edits from all of them.
     */
    private val textWatcher = FieldTextWatcher(this, 4)
    /**
     * Created in onViewCreated when the first grouped field is met. The add*Field helpers read its
     * secondaryRoot whenever their grouped flag is true, so calling them with true before it
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var groupContainerBinding: DiscountItemBinding2
    lateinit var mapManager: n_2
@Inject
lateinit var locationManager: LocationManager

    /**
     * Sends the map as the recovery email request, then branches on the response type. On a
     * success response, the body's JSON success flag decides between moving on and a generic
     * toast. On an error response, the first server error message is shown. A response of any
     * other type produces no feedback at all.
     */
    suspend fun sendRecoveryEmail(map: HashMap<String, Any>) {
        val dialog = DialogHelper.createProgressDialog(activity)
        // The finally block cancels the progress dialog whether the request returns or throws. An
        // exception therefore still reaches the caller, but the dialog is closed first.
        @Suppress("UNCHECKED_CAST") val response = try {
            rtService.rtService.setRecoveryEmailAddress(map as HashMap<String, String>)
        } finally {
            dialog.cancel()
        }
        if (response is ApiSuccessResponse<*>) {
            // The body is consumed with string(), which OkHttp allows only once per response. The
            // parsed root must be a JSON object with a boolean success member, such as
            // {"success":true}; otherwise asJsonObject or asBoolean throws.
            val json = Gson().fromJson((response.body as ResponseBody).string(), JsonElement::class.java)
            if (json.asJsonObject.get("success").asBoolean) {
                // forceLoyalty chooses between navigating to a further destination and ending the
                // flow through the shared view model. The action id given to
                // ActionOnlyNavDirections must exist in the current navigation graph, or navigate
                // throws IllegalArgumentException.
                if (configViewModel.forceLoyalty) {
                    Navigation.findNavController(requireView()).navigate(ActionOnlyNavDirections(2131361880))
                } else {
                    // Assigning Pair(true, null) to the shared loginResult reports success to
                    // anything observing the activity-scoped model.
                    recoveryViewModel.loginResult.value = Pair(true, null)
                }
            } else {
                // Reached when a success response carries {"success":false}. No server detail is
                // shown in this case.
                Toast.makeText(context, "Something Went Wrong!", Toast.LENGTH_SHORT).show()
            }
        } else if (response is ApiErrorResponse<*>) {
            // The error text is parsed as JSON and its errors member is taken. runCatching turns
            // unparsable text into null, and a null message also gives null. Both cases fall to
            // the generic toast below.
            val errors = runCatching { Gson().fromJson(response.message, JsonObject::class.java)?.get("errors") }.getOrNull()
            // The errors member must be a JSON object with at least one key. An errors array, a
            // string or an empty object all fall to the generic toast.
            if (errors != null && errors is JsonObject && errors.keySet().isNotEmpty()) {
                // only the first reported error is shown
                val key = errors.asJsonObject.keySet().first()
                val entry = errors.asJsonObject.get(key)
                // When the first key's value is not an array, as in {"errors":{"email":"bad"}}, no
                // toast is shown at all, not even the generic one.
                if (entry != null && entry is JsonArray) {
                    // Only element 0 of the array is shown. For {"errors":{"email":["already
                    // used","too long"]}}, the toast reads "already used".
                    val message = errors.asJsonObject.get(key)?.asJsonArray?.get(0)?.asString
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, "Something Went Wrong!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Inflates the layout without attaching it, then looks up six required children in a fixed
     * order. The binding is built only when all six are found. missingId is advanced just before
     * each lookup, so when a lookup fails, the nested ifs fall through with missingId naming the
     * first absent view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.request_new_email, container, false)
        var missingId = R.id.detailLayout
        val detailLayout = ViewBindings.findChildViewById<Button>(view, R.id.detailLayout)
        if (detailLayout != null) {
            missingId = R.id.titleView
            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
            if (titleView != null) {
                missingId = R.id.iconView
                val iconView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.iconView)
                if (iconView != null) {
                    missingId = R.id.frame1
                    // frame1 and scrollViewGroup only have to exist. They are not passed to the
                    // binding.
                    if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame1) != null) {
                        missingId = R.id.scrollViewGroup
                        if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollViewGroup) != null) {
                            missingId = R.id.subtitleView
                            val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.subtitleView)
                            if (subtitleView != null) {
                                // The root cast requires the layout's top element to be a
                                // ConstraintLayout; any other root type throws ClassCastException
                                // here.
                                val root = view as ConstraintLayout
                                binding = CardBinding(root, detailLayout, titleView, iconView, subtitleView)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if titleView is absent, missingId still
        // holds R.id.titleView, and the exception message carries that id's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Forwards resume to the map view, after the fragment's own onResume, so the map renders
        // again when the screen returns.
        fieldMapView?.onResume()
    }

    override fun onPause() {
        // The map is paused before the fragment's own onPause, the reverse of the resume order
        // above.
        fieldMapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Releasing the map here ties its teardown to the fragment's destruction rather than to
        // the destruction of its view.
        fieldMapView?.onDestroy()
        super.onDestroy()
    }

    /**
     * Reads the stored configuration, fills the header texts and the submit label, sets the submit
     * button's initial enabled state, builds one view per field in list order, and finally styles
     * and wires the submit button. With a null config or template, the texts become null and no
     * fields are built, but the button is still styled and given its click handler.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // first() suspends until the repository emits, and runBlocking holds the calling thread
        // until then. first() throws NoSuchElementException if the flow completes without
        // emitting.
        val config: LoyaltyConfig? = runBlocking { appDataStore.loyaltyConfigRepo.first() }
        binding.subtitleView.text=config?.registrationTemplate?.titleCopy
        binding.titleView.text=config?.registrationTemplate?.descriptionCopy
        (binding.detailLayout as Button).text=config?.registrationTemplate?.submitButton
        config?.registrationTemplate?.fields?.let {
            // The button starts enabled only when every field's restrictContinue is true or
            // absent; a field with no validation counts as true. For three fields with
            // restrictContinue null, true and false, enable goes true, true, false, and the button
            // starts disabled until updateSubmitState recomputes it.
            var enable=true
            it.forEach(){
             enable=enable and (it.validation?.restrictContinue ?: true)
            }
            (binding.detailLayout as Button ).isEnabled=enable
            // Fields with a group go to the grouped helpers, and all other fields go to the
            // per-type branches. Types not listed in the matching when are skipped silently. The
            // grouped branch accepts fewer types, so a grouped text, icon, circle_countdown,
            // map_list_object or datetime_picker field produces no view.
            it.forEach() { field ->

                if (field.group != null) {
                    var layoutInflater = LayoutInflater.from(requireContext())
                    // The group container is inflated and added to iconView only when no view with
                    // group_container exists there yet. Later grouped fields reuse
                    // groupContainerBinding, and the add*Field calls below read it.
                    val child: View? = binding.iconView.findViewById(R.id.group_container)
                    if (child == null) {
                        groupContainerBinding =
                            DiscountItemBinding2.inflatePlain(layoutInflater, binding.iconView)
                        // The container is inserted at the position of the first grouped field and
                        // stays there. Fields ungrouped A, grouped B, ungrouped C and grouped D
                        // therefore appear as A, then the container holding B and D, then C.
                        binding.iconView.addView(groupContainerBinding.root as LinearLayout)
                    }
                    when (field.type) {
                        "checkbox" -> {
                            addCheckboxField(field,true)
                        }

                        "barcode" -> {
                            addBarcodeField(field,true)
                        }

                        "image" -> {
                            addImageField(field,true)
                        }

                        "select" -> {
                            addDropDownField(field,true)
                        }

                        "input_text" -> {
                            addInputTextField(field,true)
                        }

                        "label_link" -> {
                            addLabelLinkField(field,true)
                        }

                        "text_pieces" -> {
                            // addTextPiecesField takes no grouped flag and always appends to
                            // iconView, so a grouped text_pieces field lands outside the group
                            // container.
                            addTextPiecesField(field)
                        }
                    }
                } else {
                    when (field.type) {
                        "text" -> {
                                                val layoutInflater = LayoutInflater.from(requireContext())
                                                val textView = layoutInflater.inflate(
                                                    R.layout.layout_textview,
                                                    binding.iconView,
                                                    false
                                                ) as TextView
                                                textView.text = field.content?.text
                                                if (field.content?.size != null) {
                                                    // The Float setter of textSize is interpreted in
                                                    // scaled pixels, so a size of 14 means 14sp.
                                                    textView.textSize =
                                                        field.content!!.size!!.toFloat()
                                                }
                                                // Any align value other than left, right or bottom,
                                                // including a missing one, centers the text.
                                                when (field.content?.align) {
                                                    "left" -> textView.gravity = Gravity.START
                                                    "right" -> textView.gravity = Gravity.END
                                                    "bottom" -> textView.gravity =
                                                        Gravity.BOTTOM

                                                    else -> textView.gravity = Gravity.CENTER
                                                }

                                                if (field.content?.textColor != null) {
                                                // parseColor accepts #RRGGBB, #AARRGGBB or a
                                                // supported color name, and throws
                                                // IllegalArgumentException for anything else.
                                                textView.setTextColor(
                                                    Color.parseColor(
                                                        field.content?.textColor
                                                    )
                                                )
                                                }
                                                // The style is matched case-insensitively to bold or
                                                // italic. Any other value, including null, gives
                                                // normal. The chosen style is applied on top of the
                                                // view's current typeface family.
                                                textView.setTypeface(
                                                    textView.getTypeface(),
                                                    if (field.content?.style.equals("bold", ignoreCase = true)
                                                    ) Typeface.BOLD else if (field.content?.style.equals("italic", ignoreCase = true)
                                                    ) Typeface.ITALIC else Typeface.NORMAL
                                                )

                                                binding.iconView.addView(textView)
                                            }
                         "text_pieces"->{
                                                addTextPiecesField(field)
                                            }
                         "circle_countdown"->{
                                                val layoutInflater = LayoutInflater.from(requireContext())
                                                // The countdown layout is inflated from its own
                                                // binding and then appended to iconView explicitly.
                                                val circleLayoutBinding =
                                                    ListBinding.inflateProgress(
                                                        layoutInflater,
                                                        binding.iconView
                                                    )
                                                val rootGroup = circleLayoutBinding.root as ConstraintLayout
                                                binding.iconView.addView(rootGroup)
                                                // The countdown label has its own view; the
                                                // other one shows countdownStart.
                                                val countdownLabel = field.content?.countdownLabel
                                                rootGroup.findViewById<TextView>(R.id.subtitleLabel).text = countdownLabel
                                                (circleLayoutBinding.extraView as TextView).text =
                                                    field.content?.countdownStart.toString()
                                                // The progress bar keeps its layout color unless
                                                // startColor is given.
                                                if (field.content?.startColor != null) {
                                                (circleLayoutBinding.contentView as CircularProgressBar).progressBarColor =
                                                    Color.parseColor(field.content?.startColor)
                                                }
                                                // The countdown root is registered in fieldViews,
                                                // but it is not a TextInputEditText, so it never
                                                // affects updateSubmitState.
                                                fieldViews[rootGroup] = field

                                            }
                         "map_list_object"->{
                                            // The feature flag is read again for each map field.
                                            // With the flag off, the theming, map, transport modes
                                            // and footer listener are all skipped, but the store
                                            // radio list below is still built.
                                            storeNavigatorMap = AppConfigs.getAppVersion().featuresData.attributes.storeNavigatorMap
                                                val layoutInflater = LayoutInflater.from(requireContext())
                                                val mapListLayoutBinding =
                                                    MapListLayoutBinding.inflateMap(
                                                        layoutInflater,
                                                        binding.iconView
                                                    )
                                                binding.iconView.addView(mapListLayoutBinding.root as ConstraintLayout)
                                                // Everything in this block needs both the feature
                                                // flag and a non-null store list. The footer button,
                                                // both transport radio buttons and their top
                                                // compound drawables are tinted with the primary
                                                // color.
                                                if (storeNavigatorMap && field.list != null) {
                                                        val listItems = field.list
                                                        ((mapListLayoutBinding.footerText as Button).background as GradientDrawable).setColor(
                                                            Color.parseColor(AppConstants.primaryColor)
                                                        )
                                                        (mapListLayoutBinding.primaryImage as RadioButton).setTextColor(
                                                            Color.parseColor(
                                                                AppConstants.primaryColor
                                                            )
                                                        )
                                                        (mapListLayoutBinding.previewView as RadioButton).setTextColor(
                                                            Color.parseColor(
                                                                AppConstants.primaryColor
                                                            )
                                                        )
                                                        (mapListLayoutBinding.previewView as RadioButton).compoundDrawables[1].setColorFilter(
                                                            Color.parseColor(
                                                                AppConstants.primaryColor
                                                            ), PorterDuff.Mode.SRC_IN
                                                        )
                                                        (mapListLayoutBinding.primaryImage as RadioButton).compoundDrawables[1].setColorFilter(
                                                            Color.parseColor(
                                                                AppConstants.primaryColor
                                                            ), PorterDuff.Mode.SRC_IN
                                                        )
                                                        // Takes child 1 of each radio button's state-list
                                                        // background and gives it a 1dp primary-color
                                                        // stroke. This requires that the background is a
                                                        // StateListDrawable whose child at index 1 is a
                                                        // GradientDrawable; otherwise the casts throw.
                                                        val background =
                                                            ((mapListLayoutBinding.previewView as RadioButton).background as StateListDrawable).constantState as DrawableContainer.DrawableContainerState?
                                                        var drawableGradient = background?.children?.get(1) as GradientDrawable
                                                        drawableGradient.setStroke(
                                                            DensityUtils.dpToPx(1, requireContext()).toInt(),
                                                            Color.parseColor(AppConstants.primaryColor)
                                                        );
                                                        val background2 =
                                                            ((mapListLayoutBinding.primaryImage as RadioButton).background as StateListDrawable).constantState as DrawableContainer.DrawableContainerState?
                                                        drawableGradient = background2?.children?.get(1) as GradientDrawable
                                                        drawableGradient.setStroke(
                                                            DensityUtils.dpToPx(1, requireContext()).toInt(),
                                                            Color.parseColor(AppConstants.primaryColor)
                                                        );
                                                        // The result is PackageManager's granted or denied
                                                        // constant. It is only handed to the map-ready
                                                        // callback, which decides what to do with it.
                                                        val locationPermission =
                                                            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                                                        if (storeNavigatorMap) {
                                                            // A MapView must receive onCreate and onResume
                                                            // forwarded from its host before it renders. Here
                                                            // they are called right after inflation, using this
                                                            // fragment's arguments bundle; the fragment's
                                                            // callbacks then pause, resume and destroy it.
                                                            var bundle = getArguments();
                                                            // Assigned before onCreate, so from this point the
                                                            // fragment's lifecycle callbacks forward to this
                                                            // map.
                                                            fieldMapView = mapListLayoutBinding.optionLayout as CustomMapView
                                                            (mapListLayoutBinding.optionLayout as CustomMapView).onCreate(bundle)
                                                            (mapListLayoutBinding.optionLayout as CustomMapView).onResume()
                                                            // Looks up the map's built-in location button by its
                                                            // view tag. When it is not found, only a Crashlytics
                                                            // breadcrumb is logged, and the restyling calls
                                                            // below do nothing through their null-safe calls.
                                                            val locationButton: ImageView? = (mapListLayoutBinding.optionLayout as CustomMapView).findViewWithTag<ImageView>(
                                                                "GoogleMapMyLocationButton"
                                                            )
                                                            if (locationButton == null) {
                                                                FirebaseCrashlytics.getInstance().log(
                                                                    "Maps View is null"
                                                                )
                                                            }
                                                            locationButton?.setBackgroundResource(R.drawable.background_transparent_all)
                                                            locationButton?.setImageResource(
                                                                R.drawable.ic_maps_my_location
                                                            )
                                                            locationButton?.setColorFilter(
                                                                Color.parseColor(
                                                                    AppConstants.primaryColor
                                                                )
                                                            )

                                                            // The safe cast skips repositioning when the
                                                            // button's params are not RelativeLayout params. The
                                                            // rules move the button from the top to the bottom
                                                            // of its parent, with 30-pixel end and bottom
                                                            // margins.
                                                            val rlp =
                                                                locationButton?.getLayoutParams() as? RelativeLayout.LayoutParams
                                                            rlp?.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                                                            rlp?.addRule(
                                                                RelativeLayout.ALIGN_PARENT_BOTTOM,
                                                                RelativeLayout.TRUE
                                                            )
                                                            rlp?.setMargins(0, 0, 30, 30)
                                                            // A SRC_IN paint with the primary color is drawn
                                                            // over the vector bitmap on a canvas backed by that
                                                            // same bitmap. The resulting bitmap becomes the
                                                            // location marker descriptor handed to the map
                                                            // callback.
                                                            val paint = Paint()
                                                            val filter = PorterDuffColorFilter(
                                                                Color.parseColor(AppConstants.primaryColor),
                                                                PorterDuff.Mode.SRC_IN
                                                            )
                                                            paint.setColorFilter(filter)
                                                            val originalBitmap: Bitmap = BitmapUtils.getBitmapFromVector(
                                                                context,
                                                                R.drawable.ic_my_location_map_centring
                                                            )
                                                            val canvas = Canvas(originalBitmap)
                                                            canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, paint)
                                                            var mMyLocationIcon: BitmapDescriptor =
                                                                BitmapDescriptorFactory.fromBitmap(originalBitmap)

                                                            // The circle drawable's fill is set to the primary
                                                            // color and converted to a bitmap. That bitmap
                                                            // becomes the descriptor for the selected store
                                                            // marker.
                                                            var selectedIcon = resources.getDrawable(
                                                                R.drawable.ic_map_location_circle
                                                            ) as GradientDrawable
                                                            selectedIcon.setColor(Color.parseColor(AppConstants.primaryColor))
                                                            var bitmapSelect = BitmapUtils.drawableToBitmap(selectedIcon)
                                                            val selectedIconSelect: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                                                                bitmapSelect
                                                            )

                                                            var mapView = (mapListLayoutBinding.optionLayout) as CustomMapView
                                                            // getMapAsync delivers the map later through
                                                            // RecoveryEmailMapReadyCallback, which receives the
                                                            // store list, both marker descriptors, the
                                                            // permission result and the binding. Work that needs
                                                            // the map object happens there, not in this method.
                                                            mapView.getMapAsync(RecoveryEmailMapReadyCallback(this@RecoveryEmailFragment, listItems, selectedIconSelect, locationPermission, mapListLayoutBinding, mMyLocationIcon))

                                                            // The transport-mode RadioGroup is made visible and
                                                            // given a listener only when directions are enabled
                                                            // in the app configuration. Otherwise it keeps its
                                                            // inflated visibility and has no listener.
                                                            if (AppConfigs.getAppConfig().directionsEnabled) {
                                                                (mapListLayoutBinding.footerLayout as RadioGroup).visibility = View.VISIBLE
                                                                (mapListLayoutBinding.footerLayout as RadioGroup).setOnCheckedChangeListener(
                                                                    TransportModeListener(mapListLayoutBinding, this@RecoveryEmailFragment, listItems, 2)
                                                                )
                                                            }
                                                        } else {
                                                            (mapListLayoutBinding.secondaryContent as RelativeLayout).visibility = View.GONE
                                                        }

                                                        (mapListLayoutBinding.footerText as Button).setOnClickListener(
                                                            ActionClickListener(this@RecoveryEmailFragment, listItems, mapListLayoutBinding, 9)
                                                        )
                                                }

                                                // The tint list pairs states and colors by index:
                                                // checked uses the primary color, unchecked uses the
                                                // gray separator color.
                                                val states = arrayOf(
                                                    intArrayOf(
                                                        android.R.attr.state_checked
                                                    ), intArrayOf(-android.R.attr.state_checked)
                                                )

                                                val colors = intArrayOf(
                                                    Color.parseColor(AppConstants.primaryColor),
                                                    resources.getColor(R.color.colorGraySeparator)
                                                )
                                                // With a non-empty list, a radio button is added per
                                                // store, the first store is checked, and a
                                                // DispatchTask is posted to the group's message
                                                // queue to run after this setup returns. With a null
                                                // or empty list, a fixed message replaces the title
                                                // and the submit button is dimmed to alpha 0.254 and
                                                // disabled.
                                                if (field.list != null && !field.list!!.isEmpty()) {

                                                    for (listItem in field.list!!) {
                                                        val layoutInflater =
                                                            LayoutInflater.from(requireContext())
                                                        val radioButton = layoutInflater.inflate(
                                                            R.layout.layout_radiobutton,
                                                            binding.iconView,
                                                            false
                                                        ) as RadioButton
                                                        radioButton.setLineSpacing(
                                                            0F,
                                                            1.1f
                                                        )

                                                        // The button text is the label, a newline, then the
                                                        // subject. The label is bold and dark, and the part
                                                        // after the newline uses the caption size. For label
                                                        // "Main St" and subject "2 km", the bold and color
                                                        // spans cover 0..7 and the size span covers 8..12.
                                                        val spannableString = SpannableString(
                                                            listItem.label + "\n" + listItem.subject
                                                        )
                                                        spannableString.setSpan(
                                                            StyleSpan(Typeface.BOLD),
                                                            0,
                                                            listItem.label!!.length,
                                                            0
                                                        )
                                                        spannableString.setSpan(
                                                            ForegroundColorSpan(
                                                                ContextCompat.getColor(
                                                                    requireContext(),
                                                                    R.color.colorBlack100
                                                                )
                                                            ),
                                                            0,
                                                            listItem.label!!.length,
                                                            0
                                                        )
                                                        // getDimension returns pixels, and this
                                                        // AbsoluteSizeSpan constructor takes pixels, so the
                                                        // caption dimension is applied unchanged.
                                                        spannableString.setSpan(
                                                            AbsoluteSizeSpan(
                                                                requireActivity().getResources()
                                                                    .getDimension(
                                                                        R.dimen.caption
                                                                    ).toInt()
                                                            ),
                                                            listItem.label!!.length + 1,
                                                            spannableString.length,
                                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                                        )

                                                        radioButton.text = spannableString
                                                        // The view id is the hash of the item id, which is
                                                        // what the later check call uses to select the first
                                                        // store. The tag keeps the original id on the view.
                                                        radioButton.id = listItem.id.hashCode()
                                                        radioButton.tag = listItem.id
                                                        radioButton.buttonTintList =
                                                            ColorStateList(states, colors)
                                                        (mapListLayoutBinding.footerButton as RadioGroup).addView(
                                                            radioButton
                                                        )
                                                    }
                                                    (mapListLayoutBinding.footerButton as RadioGroup).check(field.list!![0].id.hashCode())
                                                    (mapListLayoutBinding.footerButton as RadioGroup).post(
                                                        LayoutRunnable(mapListLayoutBinding, this@RecoveryEmailFragment, field, 23)
                                                    )
                                                } else {
                                                    (mapListLayoutBinding.titleText as TextView).text =
                                                        "Not close enough to any stores for Pay at the Pump"
                                                    (binding.detailLayout as Button).alpha=0.254F

                                                    (binding.detailLayout as Button).isEnabled=false

                                                }
                                                // The scroll listener is attached only on API 23 and
                                                // above, so older devices get no scroll handling for
                                                // this list.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    (mapListLayoutBinding.contentView as NestedScrollView).setOnScrollChangeListener(
                                                        ScrollStateListener(mapListLayoutBinding, 1)
                                                    )
                                                }
                                                // The RadioGroup is registered rather than a text
                                                // input, so the store choice never affects
                                                // updateSubmitState.
                                                fieldViews[mapListLayoutBinding.footerButton as RadioGroup] = field

                                            }
                        "icon"->{
                                                val layoutInflater = LayoutInflater.from(requireContext())
                                                val iconLayout = layoutInflater.inflate(
                                                    2131558697,
                                                    binding.iconView,
                                                    false
                                                )
                                                // The tint is set before Picasso loads the image. An
                                                // ImageView keeps its color filter, so the
                                                // downloaded icon is drawn in the primary color.
                                                val iconImage: ImageView = iconLayout.findViewById<AppCompatImageView>(2131362493)
                                                iconImage.setColorFilter(
                                                    Color.parseColor(
                                                        AppConstants.primaryColor
                                                    )
                                                )
                                                Picasso.get().load(field.content?.iconUrl)
                                                    .into(iconImage)
                                                // The icon image is registered in fieldViews, but it
                                                // does not affect updateSubmitState.
                                                fieldViews[iconImage] = field

                                                binding.iconView.addView(iconLayout)

                                            }
                        "checkbox" ->{
                                                addCheckboxField(field,false)
                                            }
                        "datetime_picker" -> {
                                                var layoutInflater= LayoutInflater.from(requireContext())
                                                val dateTimeView = layoutInflater.inflate(
                                                    R.layout.edit_text_layout,
                                                    binding.iconView, false
                                                )
                                                val dateInputLayout = dateTimeView.findViewById<TextInputLayout>(2131362539)
                                                val dateInput = dateTimeView.findViewById<TextInputEditText>(2131362540)

                                                dateInput.setBackgroundResource(R.drawable.edittext_background)
                                                dateInput.isClickable = true
                                                // Clickable but not focusable, with the cursor
                                                // hidden, the input never opens the keyboard, and
                                                // taps reach the click listener instead.
                                                dateInput.isFocusable = false
                                                dateInput.isCursorVisible =
                                                    false;
                                                // The dialog opens on today's date. Calendar.MONTH
                                                // is zero-based, as DatePickerDialog expects, so
                                                // March is passed as 2. The same Calendar is handed
                                                // to DatePickerListener.
                                                var calendar = Calendar.getInstance();
                                                var year =
                                                    calendar.get(Calendar.YEAR)
                                                var month =
                                                    calendar.get(Calendar.MONTH)
                                                var day =
                                                    calendar.get(Calendar.DAY_OF_MONTH)
                                                val openDatePicker: DatePickerDialog =
                                                    DatePickerDialog(
                                                        requireContext(),
                                                        R.style.DatePickerStyle,
                                                        DatePickerListener(
                                                            calendar,
                                                            field,
                                                            dateInput,
                                                            this@RecoveryEmailFragment,
                                                            1
                                                        ),
                                                        year,
                                                        month,
                                                        day
                                                    )
                                                // Both the hint and the click listener are set only
                                                // when the validation type is date,
                                                // case-insensitively. Any other datetime_picker
                                                // field has no way to open the picker and shows no
                                                // hint.
                                                if (field.validation?.type.equals("date", ignoreCase = true)) {
                                                    dateInputLayout.hint =
                                                        field.placeholder
                                                    dateInput.setOnClickListener(
                                                        DialogShowClickListener(openDatePicker, 1)
                                                    )
                                                }
                                                if (field.icon != null) {
                                                    // Glide loads field.icon and passes it to
                                                    // StartIconTarget, together with the input layout,
                                                    // once the load finishes.
                                                    Glide.with(this@RecoveryEmailFragment).load(field.icon).into(
                                                        StartIconTarget(dateInputLayout, 3)
                                                    )
                                                }
                                                dateInput.setText(field.text)
                                                // The date input is a TextInputEditText, so a
                                                // required date counts in updateSubmitState through
                                                // its text, as a regex match or a non-empty check.
                                                fieldViews[dateInput] = field
                                                binding.iconView.addView(dateTimeView)

                                            }
                        "barcode" -> {
                                                addBarcodeField(field,false)
                                            }
                        "image" -> {
                                                addImageField(field,false)
                                            }
                         "input_text" -> {
                                                addInputTextField(field,false)
                                            }
                        "label_link" -> {
                                                addLabelLinkField(field,false)
                                            }
                        "select" -> {
                                                addDropDownField(field,false)
                                            }
                    }
                }
            }
        }

        val detailLayout = binding.detailLayout as Button
        (detailLayout.background as GradientDrawable).setColor(
            Color.parseColor(
                AppConstants.primaryColor
            )
        )
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )

        val colors = intArrayOf(
            Color.parseColor(AppConstants.primaryColor),
            ColorUtils.setAlphaComponent(Color.parseColor(AppConstants.primaryColor), 65)
        )
        val colorStateList = ColorStateList(states, colors)
        detailLayout.setBackgroundTintList(colorStateList)
        detailLayout.setOnClickListener(ClickDispatcher(13, this))
    }

    /**
     * Inflates a barcode card, registers its image view, fills the two corner captions and appends
     * the card. The image then comes from a URL or, for the listed symbologies, from a bitmap
     * generated once the image view has a size. A null or unrecognized barcodeType leaves the
     * image empty.
     */
    fun addBarcodeField(field:Field,it: Boolean) {
        var layoutInflater= LayoutInflater.from(requireContext())
        var barcode = layoutInflater.inflate(R.layout.layout_barcode, binding.iconView, false)
        val bottomLeft = barcode.findViewById<TextView>(R.id.tvBottomLeft)
        val bottomRight = barcode.findViewById<TextView>(R.id.tvBottomRight)
        val ivRPBarCOde = barcode.findViewById<ImageView>(R.id.ivRPBarCode)
        fieldViews[ivRPBarCOde] = field
        bottomLeft.text = field.content?.bottomLeft
        bottomRight.text = field.content?.bottomRight
        var rootGroup = if (it) {
             groupContainerBinding.secondaryRoot as LinearLayout
        } else {
             binding.iconView as LinearLayout
        }
        // The card is added before generation so that doOnLayout can fire once it has been
        // measured. doOnLayout runs at once if the view is already laid out, and otherwise waits
        // for its next layout.
        addFieldView(rootGroup,barcode, it,field)
        var bitmap: Bitmap?
        val bcType = field.content?.barcodeType

        if (bcType != null) {
            when (bcType) {
                "image" ->
                    Picasso.get().load(field.content!!.url)
                        .into(ivRPBarCOde)

                "ean_8", "ean_13", "code_128", "upc_a", "upc_e", "qr_code" -> ivRPBarCOde.doOnLayout {
                    // QR codes are square, linear barcodes span the screen width
                    val barcodeWidth: Int =
                        if (field.content!!.barcodeType.equals(
                                "qr_code",
                                ignoreCase = true
                            )
                        ) ivRPBarCOde.height else resources.displayMetrics.widthPixels
                    val generator = BarcodeGenerator(
                        barcodeWidth,
                        ivRPBarCOde.height,
                        field.content!!.barcodeValue,
                        field.content!!.barcodeType
                    )

                    // Generator errors are shown in an error dialog instead of propagating. The
                    // image is set only when generation succeeds.
                    try {
                        bitmap = generator.generate()
                        ivRPBarCOde.setImageBitmap(bitmap)
                    } catch (illegalArgumentException: IllegalArgumentException) {
                        DialogHelper.showErrorDialog(
                            activity,
                            illegalArgumentException.message
                        )
                    } catch (ex: WriterException) {
                        DialogHelper.showErrorDialog(activity, ex.message)
                    }
                }
            }
        }

    }

    /**
     * Fills a dropdown with the labels of field.dropDown, which must be non-null because of the !!
     * operator. The view is registered in fieldViews and appended like the other inputs.
     */
    fun addDropDownField(field:Field,it: Boolean) {
        val layoutInflater= LayoutInflater.from(requireContext())

        val selectGroup = layoutInflater.inflate(
            R.layout.layout_select,
            binding.iconView,
            false
        )
        val inputLayoutFirstName = selectGroup.findViewById(R.id.inputLayoutFirstName) as TextInputLayout
        val inputFirstName = selectGroup.findViewById(R.id.inputFirstName) as MaterialAutoCompleteTextView

            // The adapter shows labels only. Nothing here maps a chosen label back to its dropdown
            // entry.
            inputFirstName.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    field.dropDown!!.map { it.label })
            )

        fieldViews.put(inputFirstName, field)
            // The shared watcher is attached before setText, so the preset text at the end of
            // setup already passes through it.
            inputFirstName.addTextChangedListener(textWatcher)

            inputLayoutFirstName.hint = field.placeholder
            inputFirstName.setText(field.text)
        inputFirstName.setOnClickListener(ClearErrorClickListener(inputLayoutFirstName, 1))

        // Grouped dropdowns go into the group container's secondaryRoot, and all others go
        // directly into iconView.
        val rootGroup = if (it) {
            groupContainerBinding.secondaryRoot as LinearLayout
        } else {
            binding.iconView  as LinearLayout
        }
        addFieldView(rootGroup,selectGroup, it,field)

    }

    /**
     * Picasso loads the image asynchronously. The view is registered and appended right away,
     * before the image arrives.
     */
    fun addImageField(field:Field,it: Boolean) {
        val layoutInflater= LayoutInflater.from(requireContext())
        val image_view = layoutInflater.inflate(R.layout.layout_image_view, binding.iconView, false)

        val iv_img_stores= image_view.findViewById(R.id.iv_img_stores) as AppCompatImageView
        Picasso.get().load(field.content?.image_url)
            .into((iv_img_stores))
        fieldViews.put(iv_img_stores, field)
        val rootGroup=if (it)    groupContainerBinding.secondaryRoot as LinearLayout else binding.iconView  as LinearLayout
        addFieldView(rootGroup,image_view, it,field)

    }

    /**
     * Shows field.title in the link text view. No click handler or span is attached here.
     */
    fun addLabelLinkField(field:Field, it: Boolean) {

        val layoutInflater= LayoutInflater.from(requireContext())

        val view_datetime = layoutInflater.inflate(R.layout.labellinklayout, binding.iconView, false)
        val inputFirstName = view_datetime.findViewById(R.id.tv_link) as TextView
        inputFirstName.setText(field.title)
        fieldViews.put(inputFirstName, field)
        val rootGroup=if (it)    groupContainerBinding.secondaryRoot as LinearLayout else binding.iconView  as LinearLayout
        addFieldView(rootGroup,view_datetime, it,field)

    }

    /**
     * A RadioButton serves as the checkbox. A selected value of 1 checks it, any other non-null
     * value unchecks it, and null keeps the layout default. The 16dp margins are set after
     * addFieldView, so they replace the 8dp end margin that addFieldView gives grouped fields.
     */
    fun addCheckboxField(field:Field,it: Boolean) {

        val layoutInflater= LayoutInflater.from(requireContext())

        val selectGroup = layoutInflater.inflate(R.layout.layout_radiobutton, binding.iconView, false)
        val radioButton = selectGroup as RadioButton
        radioButton.text = (field.title)
        if (field.selected != null) {
            radioButton.isChecked = field.selected == 1
        }

        fieldViews.put(radioButton, field)
        val rootGroup=if (it)    groupContainerBinding.secondaryRoot as LinearLayout else binding.iconView  as LinearLayout
        addFieldView(rootGroup,radioButton, it,field)
        (radioButton.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = DensityUtils.dpToPx(16, requireContext()).toInt()
        (radioButton.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DensityUtils.dpToPx(16, requireContext()).toInt()

    }

    /**
     * Builds a text input from edit_text_layout, using the same two child ids as the
     * datetime_picker branch. The input is registered, shares the fragment-wide watcher, and takes
     * its hint, start icon and preset text from the field.
     */
    fun addInputTextField(field:Field,it: Boolean) {
        val layoutInflater= LayoutInflater.from(requireContext())

        val view_datetime = layoutInflater.inflate(R.layout.edit_text_layout, binding.iconView, false)
        val inputLayoutFirstName =  view_datetime.findViewById(2131362539) as TextInputLayout
        val inputFirstName =   view_datetime.findViewById(2131362540) as TextInputEditText
        inputFirstName.setBackgroundResource(R.drawable.edittext_background)

            // TYPE_CLASS_NUMBER on its own gives a digits-only keyboard, with no sign or decimal
            // point.
            if (field.validation?.type.equals("number", ignoreCase = true)) {
                inputFirstName.inputType = InputType.TYPE_CLASS_NUMBER
            }
        fieldViews.put(inputFirstName, field)
        // The watcher is attached before setText at the end, so it also sees the preset text.
        inputFirstName.addTextChangedListener(textWatcher)
        inputLayoutFirstName.hint = field.placeholder
        if (field.icon != null) {
            Glide.with(this).load(field.icon).into(
                StartIconTarget(inputLayoutFirstName, 4))
        }
        inputFirstName.setText(field.text)
        val rootGroup=if (it)    groupContainerBinding.secondaryRoot as LinearLayout else binding.iconView  as LinearLayout
        addFieldView(rootGroup,view_datetime, it,field)

    }

    /**
     * Builds one text view from ordered pieces in two passes. The first pass appends each piece's
     * separator and text. The second pass finds each piece's text in the result and attaches spans
     * for link, style, size, color and alignment. The view always goes into iconView.
     */
    fun addTextPiecesField(field:Field) {
        val layoutInflater= LayoutInflater.from(requireContext())

        val textView = layoutInflater.inflate(R.layout.layout_textview, binding.iconView, false) as TextView

        if (field.content?.size != null) {
            textView.textSize = field.content!!.size!!.toFloat()
        }
        when (field.content?.align) {
            "left" -> textView.gravity = Gravity.START
            "right" -> textView.gravity = Gravity.END
            "bottom" -> textView.gravity = Gravity.BOTTOM
            else -> textView.gravity = Gravity.CENTER
        }
        if (field.content?.textColor != null) {
            textView.setTextColor(Color.parseColor(field.content!!.textColor))
        }
        if (field.content?.pieces != null) {
            var i = 0
            for (piece in field.content!!.pieces!!) {
                val separator = piece.separator
                if (separator != null) {
                    // The separator is appended before the piece's text. numbered_list adds a
                    // newline and the running index, which counts every piece. Pieces "Intro" with
                    // no separator, then "a" and "b" with numbered_list, give "Intro\n1. a\n2. b".
                    when (separator) {
                        "space" -> textView.append(" ")
                        "new_line" -> textView.append("\n")
                        "numbered_list" -> textView.append("\n$i. ")
                        "bullet_list" -> textView.append("\n\u2022")
                    }
                }

                textView.append(piece.text)
                i++
            }
            // The built text is copied into a SpannableString so spans can be set on it. The copy
            // is put back in one setText call at the end.
            val originalText: CharSequence = textView.text
            val spannableString: Spannable = SpannableString(originalText)

            // search position of the previous piece, so repeated texts map to successive occurrences
            var delta = -1
            var searchFrom = 0

            for (piece in field.content!!.pieces!!) {
                val clickableSpan = LinkClickSpan(piece)
                if (piece.text != null) {
                    // Each search starts at the end of the previous match, so repeated texts map
                    // to successive occurrences. For pieces "a", "b", "a" in "a b a" this gives
                    // starts 0, 2 and 4.
                    delta = textView.text.toString().indexOf(piece.text!!, searchFrom)
                    val startLink: Int = delta

                    val endLink = startLink + piece.text!!.length
                    // After a miss, delta is -1 and the next search restarts at 0 rather than at
                    // the last match.
                    searchFrom = if (delta < 0) 0 else endLink
                    // A LinkClickSpan is created for every piece but attached only when the piece
                    // has a route.
                    if (piece.route != null) {
                        spannableString.setSpan(
                            clickableSpan,
                            startLink,
                            endLink,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // underline takes precedence. Otherwise bold or italics choose the style,
                    // matched case-insensitively, and any other non-empty value adds a NORMAL
                    // StyleSpan.
                    if (!piece.style.isNullOrEmpty()) {
                        if (piece.style.equals("underline", ignoreCase = true)) {
                            spannableString.setSpan(
                                UnderlineSpan(),
                                startLink,
                                endLink,
                                0
                            )
                        } else {
                            var style = Typeface.NORMAL
                            if (piece.style.equals("bold", ignoreCase = true)) {
                                style = Typeface.BOLD
                            } else if (piece.style.equals("italics", ignoreCase = true)) {
                                style = Typeface.ITALIC
                            }
                            spannableString.setSpan(
                                StyleSpan(style),
                                startLink,
                                endLink,
                                0
                            )
                        }
                    }
                    if (piece.size != null) {
                        // The size is converted with toFloat and then toInt, dropping any
                        // fraction, so 14.7 becomes 14. The span's second argument, true, makes
                        // the value density-independent pixels.
                        val size = (piece.size!!.toFloat().toInt())
                        // With separator space, the span starts one character earlier so that the
                        // preceding space shares the size; Math.max keeps the start from going
                        // below 0. In "Hello World" with "World" sized, the span runs 5..11
                        // instead of 6..11.
                        if (piece.separator == "space") {
                            spannableString.setSpan(
                                AbsoluteSizeSpan(
                                    size,
                                    true
                                ),
                                Math.max(0, startLink - 1),
                                endLink,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            spannableString.setSpan(
                                AbsoluteSizeSpan(
                                    size,
                                    true
                                ),
                                startLink,
                                endLink,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    if (piece.color != null) {
                        // parseColor throws IllegalArgumentException for a value that is not a
                        // #RRGGBB, #AARRGGBB or supported color name.
                        val color = Color.parseColor(piece.color)
                        spannableString.setSpan(
                            ForegroundColorSpan(color),
                            startLink,
                            endLink,
                            0
                        )
                    }
                    if (piece.align != null) {
                        // Any align value other than right, left or center keeps ALIGN_CENTER.
                        // ALIGN_OPPOSITE places the text at the end side, which is right for
                        // left-to-right text.
                        var alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER
                        when (piece.align) {
                            "right" -> alignment = Layout.Alignment.ALIGN_OPPOSITE
                            "left" -> alignment = Layout.Alignment.ALIGN_NORMAL
                            "center" -> alignment = Layout.Alignment.ALIGN_CENTER
                        }
                        spannableString.setSpan(
                            AlignmentSpan.Standard(alignment),
                            startLink,
                            endLink,
                            0
                        )
                    }
                }
            }

            // LinkMovementMethod is what delivers taps to clickable spans. Without it, route
            // pieces would show their spans but could not be tapped.
            textView.movementMethod =
                LinkMovementMethod.getInstance()
            textView.setText(spannableString, TextView.BufferType.SPANNABLE)

        }
        binding.iconView.addView(textView)
    }

    /**
     * For grouped views, clears the top margin, adds an 8dp end margin unless column equals
     * column_count, and sets the weight to (100 - weight) / 100; a group weight of 30 gives 0.7.
     * The casts need params from inflation against the LinearLayout iconView, and the grouped path
     * needs a non-null group because of the !! operator. Ungrouped views keep their inflated
     * params.
     */
    fun addFieldView(group:ViewGroup,selectGroup: View, it:  Boolean,
                             field: Field) {
        if (it) {
            (selectGroup.getLayoutParams() as ViewGroup.MarginLayoutParams).topMargin = 0
            if (field.group?.column != field.group?.column_count) {
                (selectGroup.getLayoutParams() as ViewGroup.MarginLayoutParams).setMarginEnd(
                    (DensityUtils.dpToPx(8, requireContext())).toInt()
                )
            }
            (selectGroup.getLayoutParams() as LinearLayout.LayoutParams).weight= (((100-field.group!!.weight).toDouble()*0.01).toFloat())
        }
        group.addView(selectGroup)
    }

    /**
     * Recomputes the button's state from scratch over fieldViews. Only required fields whose view
     * is a TextInputEditText are tested: a regex type must match the whole text, and any other
     * type needs non-empty text. restrictContinue is not consulted, so this call can enable a
     * button that onViewCreated started disabled.
     */
    fun updateSubmitState(){
        var enable=true
        fieldViews.entries.forEach {
            val key=it.key
            val field=it.value
            if (field.validation != null && field.validation!!.required) {
                if (key is TextInputEditText) {
                    // matches() requires the entire text to fit the pattern. With the pattern
                    // ^\d{5}$, the text 12345 passes and 1234 or 123456 fails.
                    enable = enable and (if (field.validation!!.type.equals("regex", ignoreCase = true) && field.validation!!.value != null) Pattern.compile(
                        field.validation!!.value!!
                    ).matcher(key.text.toString()).matches() else key.text.toString().length > 0)
                }
            }
        }
        (binding.detailLayout as Button).alpha=if (enable) 1.0F else 0.5F
        (binding.detailLayout as Button).isEnabled=enable
    }

}
