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

import com.bumptech.glide.b_2
import com.google.android.gms.maps.model.LatLng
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
import display.DensityUtils
import app.utils.BitmapUtils
import location.LocationManager
import remote.RealtimeEventService
import routing.TransportModeState
import sheet.SheetStateListener
import app.task.TaskRunnable
import app.util.AnalyticsEvents
import app.util.DistanceFormatter
import app.util.EventBus
import app.util.ResultHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

class StoreDetailFragment(val storeData: StoreData) : BaseInjectFragment(12) {

    lateinit var binding: MapBinding

    private var showMap = false
    private var instabugPanel : n_2? = null

    @Inject
    lateinit var rtService: RealtimeEventService
    @Inject
    lateinit var locationManager: LocationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance; every later map branch depends on this flag staying
        // fixed for the fragment's life.
        showMap = SessionStore.getAppVersion().featuresData.attributes.storeNavigatorMap
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = MapBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroy() {
        // The footer map calls run only when showMap is true, which matches the branch that calls
        // b() in onViewCreated, so lifecycle calls never reach a map that was not set up.
        if (showMap) {
            binding.footerLayout.c()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (showMap) {
            binding.footerLayout.d()
        }
    }

    override fun onResume() {
        super.onResume()
        if (showMap) {
            binding.footerLayout.e()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = HashMap<String, String>()
        //view store, params[store_name, store_id]
        params["store_id"] = storeData.id.toString()
        params["store_name"] = storeData.name.toString()
        AnalyticsEvents.logEvent2("View Store", params)


        binding.footerText.clipToOutline = true
        (binding.footerText.background as GradientDrawable)
            .cornerRadius = DensityUtils.dpToPx(12, requireContext())
        (binding.footerButton.background as GradientDrawable).setColor(Color.parseColor(AppRoutes.primaryColor))
        (binding.optionLayout).setTextColor(Color.parseColor(AppRoutes.primaryColor))
        (binding.previewView).setTextColor(Color.parseColor(AppRoutes.primaryColor))

        binding.previewView.compoundDrawables[1].setColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN)
        binding.optionLayout.compoundDrawables[1].setColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN)
        (((binding.previewView.background as StateListDrawable).constantState as DrawableContainer.DrawableContainerState?)
            ?.children?.get(1) as GradientDrawable)
            .setStroke(DensityUtils.dpToPx(1, requireContext()).toInt(), Color.parseColor(AppRoutes.primaryColor))
        (((binding.optionLayout.background as StateListDrawable).constantState as DrawableContainer.DrawableContainerState?)
            ?.children?.get(1) as GradientDrawable)
            .setStroke(DensityUtils.dpToPx(1, requireContext()).toInt(), Color.parseColor(AppRoutes.primaryColor))


        val locationsRes = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        if (showMap) {

            binding.footerLayout.b(savedInstanceState)
            var paint = Paint()
            paint.colorFilter =
                PorterDuffColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN)
            val bitmap = BitmapUtils.loadBitmap(
                context, R.drawable.maps_and_flags
            )
            // Draws the bitmap onto itself through the SRC_IN filter, tinting the pin with the
            // primary color in place; loadBitmap must return a mutable bitmap or the Canvas
            // constructor throws.
            Canvas(bitmap).drawBitmap(bitmap, 0f, 0f, paint)

            val mBitmap = ResultHelper.wrapBitmap(bitmap)

            binding.footerLayout.a(
                MyLocationMapCallback(
                    this@StoreDetailFragment, mBitmap, locationsRes
                )
            )
        } else {
            binding.footerText.visibility = View.GONE
        }


        binding.footerButton.setOnClickListener(ClickHandler(29, this))
        val bottomSheet = binding.secondaryContent.container
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // Posted so the sheet is set up after layout, once view sizes are known.
        binding.bottomSheetFrame.post(TaskRunnable(behavior, 22, this))

        val item = HashMap<String, String>()
        item["store_id"] = storeData.id.toString()
        item["store_name"] = storeData.name

        var toLat = storeData.latitude.toFloat()
        var toLng = storeData.longitude.toFloat()

        val locationData = storeData.locationData


        // Any exception while formatting the address, such as a missing location field, shows a
        // fixed fallback text instead of crashing.
        try {
            binding.secondaryContent.dateText.text = String.format(
                "%s %s, %s %s",
                locationData.address,
                locationData.city,
                locationData.state,
                locationData.zip
            )
        } catch (e: Exception) {
            binding.secondaryContent.dateText.text = "Failed to get address"
        }
        binding.secondaryContent.statusText.text = storeData.name

        //phone number
        try {
            binding.secondaryContent.valueText.setTextColor(Color.parseColor(AppRoutes.primaryColor))
            binding.secondaryContent.valueText.text = locationData.display_phone
        } catch (e: Exception) {
            binding.secondaryContent.valueText.text = "Failed to get phone number."
        }


        //set from location
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            val srcLoc = Location("src_loc")
            srcLoc.longitude = locationManager.longitude
            srcLoc.latitude = locationManager.latitude
            val destLoc = Location("dst_loc")

            // A latitude or longitude that fails conversion puts the destination on the user's own
            // position, so the label shows a zero distance instead of the screen failing.
            try {
                destLoc.longitude = storeData.longitude.toFloat().toDouble()
                destLoc.latitude = storeData.latitude.toFloat().toDouble()
            } catch (ex: Exception) {
                destLoc.longitude = srcLoc.longitude
                destLoc.latitude = srcLoc.latitude
            }

            val distance =
                DistanceFormatter.formatDistance(srcLoc, destLoc)

            binding.secondaryContent.labelText.text = distance
        }


        (binding.secondaryContent.progressBar.background as GradientDrawable)
            .setColor(Color.parseColor(AppRoutes.primaryColor))
        binding.secondaryContent.progressBar.setOnClickListener(StoreMapClickListener(storeData, toLat, toLng, this))

        (binding.secondaryContent.phoneIcon.background as GradientDrawable)
            .setColor(Color.parseColor(AppRoutes.primaryColor))

        binding.secondaryContent.phoneIcon.setOnClickListener(ClickHandler2(locationData, 27, this))


        binding.secondaryContent.guideline.clipToOutline = true

        if (SessionStore.getAppConfig().showBusinessLogo) {
            b_2.b(context)
                .h(this)
                .o(storeData.logo)
                .E(binding.secondaryContent.guideline)
        } else {
            val params = binding.secondaryContent.guideline.layoutParams
            params.height = 0
            params.width = 0
            binding.secondaryContent.guideline.layoutParams = params

            // With the logo area shrunk to zero, the name's start margin is removed too, so it
            // lines up with the edge.
            val args = binding.secondaryContent.statusText.layoutParams as ConstraintLayout.LayoutParams
            args.marginStart = 0
            binding.secondaryContent.statusText.layoutParams = args
        }

        // Sections are rebuilt from scratch; removeAllViews keeps a repeated onViewCreated from
        // adding duplicate rows.
        if (storeData.sectionData != null) {

            binding.secondaryContent.contentLayout.visibility = View.VISIBLE
            binding.secondaryContent.contentLayout.removeAllViews()

            for (section in storeData.sectionData) {
                val inflater = LayoutInflater.from(context)
                val wrapper = inflater.inflate(
                    R.layout.content_view_header,
                    binding.secondaryContent.contentLayout,
                    false
                ) as LinearLayout

                wrapper.findViewById<TextView>(R.id.header_title).text = section.label

                binding.secondaryContent.contentLayout.addView(wrapper)

                // Any type other than "table" is shown as a two-column amenity grid.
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
                        // An unparseable or null color string throws here and is not caught, so
                        // one bad row ends onViewCreated.
                        table_label.setTextColor(Color.parseColor(table_data.color))


                        val table_content = table_wrapper.findViewById<TextView>(R.id.content)
                        table_content.text = table_data.content
                        table_content.setTextColor(Color.parseColor(table_data.color))



                        table_label.setTypeface(if (table_data.underline) Typeface.DEFAULT_BOLD
                        else Typeface.DEFAULT)

                        table_content.setTypeface(if (table_data.underline) Typeface.DEFAULT_BOLD
                        else Typeface.DEFAULT)


                        // The null check is redundant with the equality test but harmless; only an
                        // explicit true tints the row with the primary color at alpha 20 of 255,
                        // about 8% opacity.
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
                    // A missing flag counts as false, so icons stay in their layout default state.
                    if (show_icons == null) { show_icons = false }

                    // two items per row
                    for (index in 0..section.data.size - 1 step 2) {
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

                        // The tint is applied even when no image is given, so the layout's default
                        // icon is also colored.
                        dIcon.setColorFilter(Color.parseColor(section.data[index].color))

                        if (!section.data[index].image.isNullOrEmpty()) {
                            b_2.b(context)
                                .h(this)
                                .o(section.data[index].image)
                                .E(dIcon)
                        }

                        dLabel.text = section.data[index].label

                        dLabel.setTypeface(if (section.data[index].underline) Typeface.DEFAULT_BOLD
                        else Typeface.DEFAULT)

                        dLabel.setTextColor(Color.parseColor(section.data[index].color))

                        val dValue = dWrapper.findViewById<TextView>(R.id.content)
                        dValue.setGravity(GravityCompat.START or Gravity.CENTER)
                        val dIcon_2_value = dWrapper.findViewById<ImageView>(R.id.icon_2)
                        if (show_icons) {
                            dIcon_2_value.visibility = View.VISIBLE
                        }

                        // Only the last row of an odd-sized list skips this; its right cell keeps
                        // the layout's defaults apart from the gravity set above.
                        if (((index + 1) < section.data.size)) {

                            dIcon_2_value.setColorFilter(Color.parseColor(section.data[index + 1].color))

                            if (!section.data[index + 1].image.isNullOrEmpty()) {
                                b_2.b(context)
                                    .h(this)
                                    .o(section.data[index + 1].image)
                                    .E(dIcon_2_value)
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
            binding.secondaryContent.contentLayout.visibility = View.GONE
        }


        val appConfig = SessionStore.getAppConfig()

        val route = TransportModeState()
        // Driving is the first route requested; the check listener asks for the other modes.
        if (appConfig.directionsEnabled) {
            binding.contentView.visibility = View.VISIBLE
            binding.contentView.setOnCheckedChangeListener(TransportModeCheckListener(this , route))
            requestRoute(storeData, "driving")
        }

        // Starts collapsed after the content is filled, so the peek shows the header.
        behavior.J(BottomSheetBehavior.STATE_COLLAPSED)

        lifecycleScope.launch(block = ScrollHintCoroutine(this, null))

        // View scroll listeners need API 23, so on older devices the title is hidden instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.secondaryContent.iconView.setOnScrollChangeListener(
                 ScrollBottomListener(0, this)
            )
        } else {
            binding.titleText.visibility = View.GONE
        }

        behavior.w(SheetStateListener(1, this))
    }



    /**
     * Directions go from the last known device position to the store; the result reaches
     * TaskDispatcher with the mode, so a later answer for a different mode is told apart by that
     * mode value.
     */
    fun requestRoute(storeData: StoreData, transportMode: String) {
        val currentLocation = LatLng(locationManager.latitude, locationManager.longitude)
        val endLocation =
            LatLng(storeData.latitude.toDouble(), storeData.longitude.toDouble())

        val call = rtService.api.getDirections(
            EventBus.buildDirectionsUrl(
                requireContext(),
                transportMode,
                currentLocation,
                endLocation
            )
        )

        call.enqueue(
            TaskDispatcher(15, transportMode, this, false)
        )
    }


}
