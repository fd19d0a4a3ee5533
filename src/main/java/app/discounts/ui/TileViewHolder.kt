/*
 * Holds one thumbnail tile, sized to a third of the usable screen width and tinted with the app's
 * primary color when it is created.
 */
package app.discounts.ui

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.core.AppRoutes
import app.ui.binding.ThumbnailItemBinding
import util.DensityUtils
import kotlin.math.roundToInt

class TileViewHolder(val binding: ThumbnailItemBinding) : RecyclerView.ViewHolder(binding.root)
{
	init
	{
		// The root must already carry RecyclerView.LayoutParams, or this cast throws.
		val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams

		// Calculate cell width: (screenWidth - 64dp padding) / 3 cells
		val screenWidth = binding.root.context.resources.displayMetrics.widthPixels
		val paddingPx = DensityUtils.dpToPx(64, binding.root.context)
		// For example, a 1080 px screen where 64dp converts to 192 px gives (1080 - 192) / 3 = 296
		// px.
		layoutParams.width = ((screenWidth - paddingPx) / 3).roundToInt()

		// Tint the icon with the primary color
		val iconTint = Color.parseColor(AppRoutes.primaryColor)
		(binding.iconView as android.widget.ImageView).setColorFilter(iconTint)
	}

	companion object
	{
		const val DEFAULT_FLAG = 0
	}
}
