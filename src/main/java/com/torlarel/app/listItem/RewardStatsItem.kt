/*
 * Custom LinearLayout that fills its master container with stat columns inflated from reward_row.
 * Text colour comes from the top-bar theme, which is read synchronously from AppDataStore.
 * applySubHeaders builds reward columns with click handling and an optional loyalty icon, while
 * setUpGameView builds plain game columns. Either fill method needs onFinishInflate to have bound
 * the lateinit views first.
 */
package com.torlarel.app.listItem

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.torlarel.app.R
import com.torlarel.app.fragment.SwitchClickListener
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.GameHeaderData
import com.torlarel.app.model.LoyaltyConfig
import com.torlarel.app.model.SubHeaderData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import rewards.RewardStatsCallback as SwitchClickHandler
import storage.AppDataStore
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

@AndroidEntryPoint
class RewardStatsItem(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Cleared at the start of each fill call, so calling again replaces the columns instead of
     * appending to them.
     */
    private lateinit var masterContainer: LinearLayout

    @Inject
    lateinit var dataStoreManager: AppDataStore

    private lateinit var icon: ImageView

    private lateinit var arrowIcon: ImageView

    /**
     * Reloaded on every applySubHeaders call and used only to decide whether the icon is shown.
     */
    private var loyaltyConfig: LoyaltyConfig? = null

    init {
        // Hilt's generated base injected the store from the view component of the host activity.
        dataStoreManager = (dagger.hilt.android.internal.managers.ViewComponentManager(this, false)
            .generatedComponent() as components.ViewComponentImpl).singletonComponent.appDataStoreProvider.get() as AppDataStore
    }

    /**
     * Binds the views both fill methods touch; calling either before this would throw
     * UninitializedPropertyAccessException.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        masterContainer = findViewById(R.id.master)
        icon = findViewById(R.id.icon)
        arrowIcon = findViewById(R.id.arrow_click_image)
    }

    fun applySubHeaders(dataList: List<SubHeaderData>, switchClickHandling: SwitchClickHandler) {
        // runBlocking holds the calling thread until each store read returns.
        loyaltyConfig = runBlocking { dataStoreManager.loadLoyaltyConfig() }
        val appConfig: AppVersion.AppConfig? = runBlocking { dataStoreManager.loadAppConfig() }
        // Only the theme "white" gives the rover colour; a null config or any other theme gives
        // white text.
        var color: Int = if (appConfig?.topBarTheme == "white") {
            resources.getColor(R.color.rover)
        } else resources.getColor(android.R.color.white)
        arrowIcon.setColorFilter(color)
        masterContainer.removeAllViews()
        // With an empty list no columns are added, but the icon listener and loyalty icon are
        // still set up.
        for (i in 0 until dataList.size) {
            val view = dataList[i]
            val rowView = LayoutInflater.from(context)
                .inflate(R.layout.reward_row, null)
            val statContainer = rowView.findViewById<LinearLayout>(R.id.reward_container)
            val leftView = statContainer.findViewById<TextView>(R.id.reward_amount)
            leftView.text = view.title
            leftView.setTextColor(color)
            val rightView = statContainer.findViewById<TextView>(R.id.reward_description)
            rightView.text = view.subtitle
            rightView.setTextColor(color)
            // The container is the inflated row's root (reward_row), so the click listener set
            // on the row below receives the column's touches.
            masterContainer.addView(statContainer)
            // Code 21 hands this column's SubHeaderData to the handler.
            rowView.setOnClickListener(
                SwitchClickListener(
                    switchClickHandling,
                    21,
                    dataList[i]
                )
            )
            // Only the first entry can be full-width; a "full" entry at a later index still gets
            // the fixed column width.
            if (!(i == 0 && view.type != null && view.type == "full")) {
                // Each column takes two sevenths of the screen width minus 32dp of padding
                val screenWidth = context.resources.displayMetrics.widthPixels
                val paddingInPixels = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 32f,
                    context.resources.displayMetrics
                )
                // With a 1080 px screen at density 3, padding is 96 px, so (1080 - 96) * 2 / 7 =
                // 281.14, which rounds to 281 px.
                val columnWidth = ((screenWidth - paddingInPixels) * 2 / 7).roundToInt()
                // The params are read after addView, by which point the master LinearLayout has
                // supplied them.
                val params = statContainer.layoutParams as LinearLayout.LayoutParams
                params.width = columnWidth
            } else {
                // A full first entry gets a smaller title, a hidden subtitle and a visible arrow,
                // and the break leaves it as the only column.
                leftView.textSize = 12f
                rightView.visibility = View.GONE
                arrowIcon.visibility = View.VISIBLE
                break;
            }
        }
        // Code 22 passes this whole view to the handler.
        icon.setOnClickListener(
            SwitchClickListener(
                switchClickHandling,
                22,
                this
            )
        )
        // This code only ever shows the icon; it does not hide it again when showGlobalIcon is
        // false.
        loyaltyConfig?.let { config ->
            if (config.showGlobalIcon) {
                icon.visibility = View.VISIBLE
                icon.clipToOutline = true
                // SIZE_ORIGINAL loads the image at its source pixel size instead of scaling it to
                // the view's bounds.
                Glide.with(context)
                    .load(config.manageDisableCardImg)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(icon)
            }
        }
    }

    /**
     * Uses the games config and the same column width for every entry. It has no full-width case,
     * no click listeners and no loyalty icon.
     */
    fun setUpGameView(dataList: List<GameHeaderData>) {
        val appConfig: AppVersion.AppConfig? = runBlocking { dataStoreManager.loadAppConfigForGames() }
        var color: Int = if (appConfig?.topBarTheme == "white") {
            resources.getColor(R.color.rover)
        } else resources.getColor(android.R.color.white)
        arrowIcon.setColorFilter(color)
        masterContainer.removeAllViews()
        for (i in 0 until dataList.size) {
            val view = dataList[i]
            val rowView = LayoutInflater.from(context)
                .inflate(R.layout.reward_row, null)
            val statContainer = rowView.findViewById<LinearLayout>(R.id.reward_container)
            val leftView = statContainer.findViewById<TextView>(R.id.reward_amount)
            // Any type other than "text", including null, gets the larger 24sp value.
            if (view.type == "text") {
                leftView.textSize = 12f
            } else {
                leftView.textSize = 24f
            }
            leftView.text = view.value
            leftView.setTextColor(color)
            val rightView = statContainer.findViewById<TextView>(R.id.reward_description)
            rightView.text = view.label
            rightView.setTextColor(color)
            masterContainer.addView(statContainer)
            val screenWidth = context.resources.displayMetrics.widthPixels
            val paddingInPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 32f,
                context.resources.displayMetrics
            )
            val columnWidth = ((screenWidth - paddingInPixels) * 2 / 7).roundToInt()
            val params = statContainer.layoutParams as LinearLayout.LayoutParams
            params.width = columnWidth
        }
    }
}
