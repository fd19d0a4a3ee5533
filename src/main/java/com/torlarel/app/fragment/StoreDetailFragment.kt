/*
 * Shows one store's detail screen. It logs a view event, tints controls with the app's primary
 * color, and optionally sets up a map in footerLayout. It fills a bottom sheet with the store's
 * address, phone, distance, logo and its sections built as rows, and can request directions for a
 * transport mode. The store travels through recreation as JSON in the saved state, and onCreate
 * restores it before any view code reads storeData. showMap is also set in onCreate and decides
 * both the map setup in onViewCreated and whether the MapView lifecycle calls are forwarded.
 * locationManager is read in onViewCreated and requestRoute, so it must be injected before either
 * runs.
 */
package com.torlarel.app.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.transition.AutoTransition
import app.ui.binding.DetailBinding
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instabug.featuresrequest.ui.custom.n_2
import com.torlarel.app.R
import com.torlarel.app.model.StoreData
import app.bridge.BaseInjectFragment
import app.clicks.ClickHandler
import app.clicks.ClickHandler2
import app.core.AppRoutes
import app.core.SessionStore
import app.ui.binding.MapBinding
import app.diagnostics2.TaskDispatcher
import util.DensityUtils
import app.utils.BitmapUtils
import location.LocationManager
import app.remote.NotificationRegistrar
import sheets.SheetStateListener
import storage.AppDataStore
import app.task.TaskRunnable
import app.util.AnalyticsEvents
import app.util.DistanceFormatter
import app.util.EventBus
import app.util.ResultHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * storeData is a var so that onCreate can replace it with the restored copy; every later step
 * reads this field rather than the constructor argument.
 */
class StoreDetailFragment(var storeData: StoreData) : BaseInjectFragment(12) {

    // The system recreates the fragment (a rotation, a restored process) with no arguments;
    // onCreate takes the store back from the saved state.
    constructor() : this(StoreData())

    /**
     * Assigned in onCreateView; the pause, resume and destroy overrides read it, so they rely on
     * the view having been created first.
     */
    lateinit var binding: MapBinding

    /**
     * When false, footerLayout is never cast to MapView and none of the map lifecycle calls are
     * made.
     */
    private var showMap = false
    var mapHelper : n_2? = null

    /**
     * requestRoute reaches the directions service through this object's rtService member.
     */
    var rtService: NotificationRegistrar = NotificationRegistrar()
    @Inject
    lateinit var locationManager: LocationManager
    var appDataStore: AppDataStore? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved store JSON replaces the constructor value, so a recreated fragment shows the
        // same store instead of the empty StoreData from the no-argument constructor.
        savedInstanceState?.getString("storeData")?.let { storeData = Gson().fromJson(it, StoreData::class.java) }
        // Read before the view exists, so onViewCreated and the MapView lifecycle overrides all
        // see the same flag for the fragment's life.
        showMap = SessionStore.getAppVersion().featuresData.attributes.storeNavigatorMap
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nulls are written too, so that a field the server sent as null does not come back
        // as its default.
        outState.putString("storeData", GsonBuilder().serializeNulls().create().toJson(storeData))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout is kept in binding for all later lookups, and its root becomes the
        // fragment's view.
        val viewBinding = MapBinding.inflateStoreDetail(inflater, container)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        // MapView needs its host to forward lifecycle calls; it is destroyed here before the base
        // class tears the view down.
        if (showMap) {
            (binding.footerLayout as MapView).onDestroy()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        if (showMap) {
            (binding.footerLayout as MapView).onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause are forwarded only after the base call, which keeps the map's state in
        // step with the fragment's.
        if (showMap) {
            (binding.footerLayout as MapView).onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The store id and name are sent with a View Store event each time the view is created,
        // not only the first time.
        val params = HashMap<String, String>()
        //view store, params[store_name, store_id]
        params["store_id"] = storeData.id.toString()
        params["store_name"] = storeData.name.toString()
        AnalyticsEvents.logEvent2("View Store", params)


        // With clipToOutline on, the 12 dp rounded background set next also clips the view's
        // content to those corners.
        binding.footerText.clipToOutline = true
        (binding.footerText.background as GradientDrawable)
            .cornerRadius = DensityUtils.dpToPx(12, requireContext())
        ((binding.footerButton as Button).background as GradientDrawable).setColor(Color.parseColor(AppRoutes.primaryColor))
        (binding.optionLayout as RadioButton).setTextColor(Color.parseColor(AppRoutes.primaryColor))
        (binding.previewView as RadioButton).setTextColor(Color.parseColor(AppRoutes.primaryColor))

        (binding.previewView as RadioButton).compoundDrawables[1].setColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN)
        (binding.optionLayout as RadioButton).compoundDrawables[1].setColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN)
        (((binding.previewView.background as StateListDrawable).constantState as DrawableContainer.DrawableContainerState?)
            ?.children?.get(1) as GradientDrawable)
            .setStroke(DensityUtils.dpToPx(1, requireContext()).toInt(), Color.parseColor(AppRoutes.primaryColor))
        (((binding.optionLayout.background as StateListDrawable).constantState as DrawableContainer.DrawableContainerState?)
            ?.children?.get(1) as GradientDrawable)
            .setStroke(DensityUtils.dpToPx(1, requireContext()).toInt(), Color.parseColor(AppRoutes.primaryColor))


        // The permission result is taken once here and handed to the map callback; the distance
        // block further down checks the permission again on its own.
        val locationsRes = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        // MapView.onCreate gets the saved state before getMapAsync is called, as the map requires.
        if (showMap) {

            (binding.footerLayout as MapView).onCreate(savedInstanceState)
            var paint = Paint()
            // SRC_IN keeps the pin's own alpha shape and fills it with the primary color.
            paint.colorFilter =
                PorterDuffColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN)
            val bitmap = BitmapUtils.loadBitmap(
                context, R.drawable.maps_and_flags
            )
            // Drawing the bitmap onto a canvas over itself with the tinting paint recolors it in
            // place, so the descriptor made next carries the colored pin.
            Canvas(bitmap).drawBitmap(bitmap, 0f, 0f, paint)

            // The tinted pin and the permission result go to the map callback, which runs once the
            // map is ready.
            val mBitmap = BitmapDescriptorFactory.fromBitmap(bitmap)

            (binding.footerLayout as MapView).getMapAsync(
                MyLocationMapCallback(
                    this@StoreDetailFragment, mBitmap, locationsRes
                )
            )
        } else {
            // Without a map, the rounded footer text view is hidden.
            binding.footerText.visibility = View.GONE
        }


        (binding.footerButton as Button).setOnClickListener(ClickHandler(29, this))
        val bottomSheet = (binding.secondaryContent as DetailBinding).container
        // BottomSheetBehavior.from throws unless the container's layout params carry a bottom
        // sheet behavior.
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // post defers the task until primaryImage's message queue runs it, after the current
        // layout pass has finished.
        binding.primaryImage.post(TaskRunnable(behavior, 22, this))

        val item = HashMap<String, String>()
        item["store_id"] = storeData.id.toString()
        item["store_name"] = storeData.name

        // A malformed latitude or longitude gives 0 for the map click instead of failing the screen.
        var toLat = runCatching { storeData.latitude.toFloat() }.getOrDefault(0f)
        var toLng = runCatching { storeData.longitude.toFloat() }.getOrDefault(0f)

        val locationData = storeData.locationData


        // String.format with %s prints a null part as the word null, so the fallback text appears
        // only when building the string throws; for example, address "12 Main St", city
        // "Springfield", state "IL" and zip "62701" give "12 Main St Springfield, IL 62701".
        try {
            (binding.secondaryContent as DetailBinding).labelText.text = String.format(
                "%s %s, %s %s",
                locationData.address,
                locationData.city,
                locationData.state,
                locationData.zip
            )
        } catch (e: Exception) {
            (binding.secondaryContent as DetailBinding).labelText.text = "Failed to get address"
        }
        (binding.secondaryContent as DetailBinding).valueText.text = storeData.name

        //phone number
        try {
            (binding.secondaryContent as DetailBinding).footerText.setTextColor(Color.parseColor(AppRoutes.primaryColor))
            (binding.secondaryContent as DetailBinding).footerText.text = locationData.display_phone
        } catch (e: Exception) {
            (binding.secondaryContent as DetailBinding).footerText.text = "Failed to get phone number."
        }


        //set from location
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // Both the device position here and the store position are only read once fine
            // location has been granted.
            val srcLoc = Location("src_loc")
            srcLoc.longitude = locationManager.getLongitude()
            srcLoc.latitude = locationManager.getLatitude()
            val destLoc = Location("dst_loc")
            // Set to false only if a store coordinate fails to convert.
            var hasCoordinates = true

            // A latitude or longitude that fails conversion leaves the label without a distance
            // instead of the screen failing.
            try {
                destLoc.longitude = storeData.longitude.toFloat().toDouble()
                destLoc.latitude = storeData.latitude.toFloat().toDouble()
            } catch (ex: Exception) {
                // Copying the source keeps destLoc fully set, while hasCoordinates makes sure no
                // distance is shown from these copied values.
                destLoc.longitude = srcLoc.longitude
                destLoc.latitude = srcLoc.latitude
                hasCoordinates = false
            }

            // Only with both store coordinates parsed is the label filled from DistanceFormatter;
            // otherwise it gets an empty string, and without permission it keeps its layout text.
            val distance =
                if (hasCoordinates) DistanceFormatter.formatDistance(srcLoc, destLoc) else ""

            (binding.secondaryContent as DetailBinding).footerView.text = distance
        }


        ((binding.secondaryContent as DetailBinding).progressView.background as GradientDrawable)
            .setColor(Color.parseColor(AppRoutes.primaryColor))
        (binding.secondaryContent as DetailBinding).progressView.setOnClickListener(StoreMapClickListener(storeData, toLat, toLng, this))

        ((binding.secondaryContent as DetailBinding).imageView.background as GradientDrawable)
            .setColor(Color.parseColor(AppRoutes.primaryColor))

        (binding.secondaryContent as DetailBinding).imageView.setOnClickListener(ClickHandler2(locationData, 27, this))


        (binding.secondaryContent as DetailBinding).iconView.clipToOutline = true

        if (SessionStore.getAppConfig().showBusinessLogo) {
            Glide.get(requireContext()).requestManagerRetriever
                .get(this)
                .load(storeData.logo)
                .into((binding.secondaryContent as DetailBinding).iconView as ImageView)
        } else {
            val params = (binding.secondaryContent as DetailBinding).iconView.layoutParams
            params.height = 0
            params.width = 0
            (binding.secondaryContent as DetailBinding).iconView.layoutParams = params

            val args = (binding.secondaryContent as DetailBinding).valueText.layoutParams as ConstraintLayout.LayoutParams
            args.marginStart = 0
            (binding.secondaryContent as DetailBinding).valueText.layoutParams = args
        }

        // With no sections the layout is hidden; otherwise removeAllViews clears any rows already
        // in it before the headers are added.
        if (storeData.sectionData != null) {

            (binding.secondaryContent as DetailBinding).contentLayout.visibility = View.VISIBLE
            (binding.secondaryContent as DetailBinding).contentLayout.removeAllViews()

            // Each section gets its own header wrapper, and that section's rows are added to the
            // wrapper rather than to contentLayout.
            for (section in storeData.sectionData) {
                val inflater = LayoutInflater.from(context)
                val wrapper = inflater.inflate(
                    R.layout.content_view_header,
                    (binding.secondaryContent as DetailBinding).contentLayout,
                    false
                ) as LinearLayout

                wrapper.findViewById<TextView>(R.id.header_title).text = section.label

                (binding.secondaryContent as DetailBinding).contentLayout.addView(wrapper)

                // A table section gives one row per item with its label and content side by side;
                // every other type packs two items into each row.
                if (section.type == "table") {

                    //table view
                    for ((index, table_data) in section.data.withIndex()) {

                        val table_inf = LayoutInflater.from(context)
                        val table_wrapper = table_inf.inflate(
                            R.layout.content_view_clean,
                            wrapper,
                            false
                        ) as LinearLayout


                        val table_label = table_wrapper.findViewById<TextView>(R.id.label)
                        table_label.text = table_data.label
                        // Color.parseColor throws on a null or malformed string, so every item's
                        // color must be a valid color value.
                        table_label.setTextColor(Color.parseColor(table_data.color))


                        val table_content = table_wrapper.findViewById<TextView>(R.id.content)
                        table_content.text = table_data.content
                        table_content.setTextColor(Color.parseColor(table_data.color))



                        // The underline flag is rendered as bold type on both the label and the
                        // content.
                        table_label.setTypeface(if (table_data.underline) Typeface.DEFAULT_BOLD
                        else Typeface.DEFAULT)

                        table_content.setTypeface(if (table_data.underline) Typeface.DEFAULT_BOLD
                        else Typeface.DEFAULT)


                        // A highlighted row gets the primary color at alpha 20 of 255, roughly 8
                        // percent opacity; every other row is set to plain white.
                        if (section.data[index].highlight != null && section.data[index].highlight == true) {
                            table_wrapper.setBackgroundColor(
                                ColorUtils.setAlphaComponent(
                                    Color.parseColor(
                                        AppRoutes.primaryColor), 20)
                            )
                        } else {
                            table_wrapper.setBackgroundColor(Color.WHITE)
                        }


                        wrapper.addView(table_wrapper)
                    }

                } else {

                    var show_icons =
                        SessionStore.getAppVersion().featuresData.attributes.showStoreAmenityIcons
                    // A null flag counts as false, and the icon views then keep the visibility
                    // their layout gives them.
                    if (show_icons == null) { show_icons = false }

                    // two items per row
                    for (index in 0..section.data.size - 1 step 2) {
                        // The loop steps by two; for an empty data list the range 0..-1 is empty
                        // and no rows are added.
                        val inflater = LayoutInflater.from(context)
                        val dWrapper = inflater.inflate(
                            R.layout.content_view_clean,
                            wrapper,
                            false
                        ) as LinearLayout

                        val dLabel = dWrapper.findViewById<TextView>(R.id.label)
                        val dIcon = dWrapper.findViewById<ImageView>(R.id.icon)
                        if (show_icons) {
                            dIcon.visibility = View.VISIBLE
                        }

                        // The tint is set before any image loads, so an image Glide puts into
                        // dIcon is tinted with the item's color as well.
                        dIcon.setColorFilter(Color.parseColor(section.data[index].color))

                        // Glide is asked only for a non-empty image string; otherwise the icon
                        // keeps its layout drawable.
                        if (!section.data[index].image.isNullOrEmpty()) {
                            Glide.get(requireContext()).requestManagerRetriever
                                .get(this)
                                .load(section.data[index].image)
                                .into(dIcon)
                        }

                        dLabel.text = section.data[index].label

                        dLabel.setTypeface(if (section.data[index].underline) Typeface.DEFAULT_BOLD
                        else Typeface.DEFAULT)

                        dLabel.setTextColor(Color.parseColor(section.data[index].color))

                        val dValue = dWrapper.findViewById<TextView>(R.id.content)
                        // The row's second item is shown in the content view, aligned to the start
                        // and centred vertically.
                        dValue.setGravity(GravityCompat.START or Gravity.CENTER)
                        val dIcon_2_value = dWrapper.findViewById<ImageView>(R.id.icon_2)
                        if (show_icons) {
                            dIcon_2_value.visibility = View.VISIBLE
                        }

                        // Example: five items give rows at indices 0, 2 and 4; the row at 4 has no
                        // partner, so its right-hand icon and content keep the layout's defaults.
                        if (((index + 1) < section.data.size)) {

                            dIcon_2_value.setColorFilter(Color.parseColor(section.data[index + 1].color))

                            if (!section.data[index + 1].image.isNullOrEmpty()) {
                                Glide.get(requireContext()).requestManagerRetriever
                                    .get(this)
                                    .load(section.data[index + 1].image)
                                    .into(dIcon_2_value)
                            }

                            dValue.text = section.data[index + 1].label

                            dValue.setTypeface(if (section.data[index + 1]
                                    .underline
                            ) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)

                            dValue.setTextColor(Color.parseColor(section.data[index + 1]
                                .color))
                        }

                        wrapper.addView(dWrapper)
                    }
                }
            }
        } else {
            (binding.secondaryContent as DetailBinding).contentLayout.visibility = View.GONE
        }


        val appConfig = SessionStore.getAppConfig()

        val route = AutoTransition()
        // When directions are enabled, the transport mode group is shown and a driving route is
        // requested at once; the listener gets the same AutoTransition for later mode changes.
        if (appConfig.directionsEnabled) {
            (binding.contentView as RadioGroup).visibility = View.VISIBLE
            (binding.contentView as RadioGroup).setOnCheckedChangeListener(TransportModeCheckListener(this , route))
            requestRoute(storeData, "driving")
        }

        // The sheet starts collapsed each time the view is created.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        // scrollHint runs in the fragment's lifecycleScope, which cancels it when the fragment is
        // destroyed.
        lifecycleScope.launch { scrollHint() }

        // View.setOnScrollChangeListener needs API 23; on older versions no scroll listener is set
        // and titleText is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            (binding.secondaryContent as DetailBinding).contentView.setOnScrollChangeListener(
                 ScrollBottomListener(0, this)
            )
        } else {
            binding.titleText.visibility = View.GONE
        }

        // Registered last, after the sheet's content, listeners and starting state are in place.
        behavior.addBottomSheetCallback(SheetStateListener(1, this))
    }



    fun requestRoute(storeData: StoreData, transportMode: String) {
        val currentLocation = LatLng(locationManager.getLatitude(), locationManager.getLongitude())
        val endLocation =
            LatLng(storeData.latitude.toDouble(), storeData.longitude.toDouble())

        val call = rtService.rtService.getDirections(
            EventBus.buildDirectionsUrl(
                requireContext(),
                transportMode,
                currentLocation,
                endLocation
            )
        )

        // The returned call is cast to Call<Any?> so that the dispatcher can be its callback;
        // enqueue sends the request asynchronously and reports back through that callback.
        @Suppress("UNCHECKED_CAST")
        (call as retrofit2.Call<Any?>).enqueue(
            TaskDispatcher(15, transportMode, this, false)
        )
    }


}
