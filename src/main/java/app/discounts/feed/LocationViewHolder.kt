/*
 * Holds a feed row with one button that calls listener.onRetry. Its icon filter and button fill
 * are colored once, at creation, from AppRoutes.primaryColor, so a later change to that color does
 * not reach holders that already exist. bind only casts the item and sets nothing.
 */
package app.discounts.feed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.Button
import app.core.AppRoutes
import app.discounts.listener.FeedActionListener
import app.discounts.ui.BaseViewHolder
import app.ui.binding.ListBinding
import com.torlarel.app.model.DiscountsFeedResponse

class LocationViewHolder(binding: ListBinding, private val listener: FeedActionListener) : BaseViewHolder(binding.rootGroup) {

    init{
        val colorFilter = Color.parseColor(AppRoutes.primaryColor)
        (binding.extraView as android.widget.ImageView).setColorFilter(colorFilter)
        // mutate() gives the button its own background, so filling it with the primary color
        // leaves other users of the drawable unchanged.
        val gradientDrawable = (binding.contentView as Button).background.mutate() as GradientDrawable
        gradientDrawable.setColor(Color.parseColor(AppRoutes.primaryColor))
        binding.contentView.setOnClickListener { listener.onRetry() }
    }

    override fun bind(adapterObject: Any) {
        val feedItem = adapterObject as DiscountsFeedResponse.FeedItem

    }
}
