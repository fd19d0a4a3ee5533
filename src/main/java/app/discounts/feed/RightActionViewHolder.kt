package app.discounts.feed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.AppRoutes
import app.discounts.listener.FeedActionListener
import app.discounts.ui.BaseViewHolder
import app.ui.binding.RowBinding
import com.bumptech.glide.Glide
import com.torlarel.app.R
import com.torlarel.app.model.DiscountsFeedResponse

/**
 * Binds a feed row with left text, an optional subtitle and an optional right-hand action shown as
 * text, an icon or a tinted button.
 */
class RightActionViewHolder(private val binding: RowBinding, private val listener: FeedActionListener, private val forceTextMedium: Boolean) : BaseViewHolder(binding.rootGroup) {
    override fun bind(adapterObject: Any) {
        val feedItem = adapterObject as DiscountsFeedResponse.FeedItem

        // The cast assumes the root is a direct RecyclerView child. In forced-medium mode every
        // edge gets the same eighth_margin inset.
        if (forceTextMedium) {
            val params = binding.rootGroup.layoutParams as RecyclerView.LayoutParams
            val margin = binding.rootGroup.context.resources.getDimension(R.dimen.eighth_margin).toInt()
            params.setMargins(margin, margin, margin, margin)
            binding.rootGroup.requestLayout()
        }

        // Only the exact value "small" gets 14sp regular text. Any other value, including null,
        // gets 16sp bold.
        binding.secondaryView.textSize =  if (feedItem.element?.fontSize == "small") 14f else 16f

        val fontWeight = if (feedItem.element?.fontSize == "small") Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        binding.secondaryView.typeface = fontWeight
        binding.secondaryView.text = feedItem.element.left


        binding.switchView.visibility = if (feedItem.element.subtitle != null) View.VISIBLE else View.GONE
        binding.switchView.text = feedItem.element.subtitle

        if (feedItem.element.right != null) {
            binding.labelView.visibility = View.VISIBLE
            binding.labelView.apply {
                // The comparison is case-sensitive and false for a null type. Any other type, such
                // as "Text", falls through to the tinted-button branch.
                if (feedItem.element?.right?.type.equals("text", false)) {
                    binding.iconView.visibility = View.INVISIBLE
                    visibility = View.VISIBLE
                    binding.rightView.visibility = View.GONE
                    text = feedItem.element?.right?.text
                    // Color.parseColor throws on a string it cannot parse, so a non-empty colour
                    // must be a valid colour string.
                    if(!feedItem.element?.right?.color.isNullOrEmpty()) {
                        setTextColor(
                            Color.parseColor(
                                feedItem.element?.right?.color
                            )
                        )
                    }
                } else if (feedItem.element?.right?.type.equals("icon", false)) {
                    binding.iconView.visibility = View.VISIBLE
                    binding.labelView.visibility = View.INVISIBLE
                    binding.rightView.visibility = View.GONE
                    Glide.with(itemView).load(feedItem.element?.right?.icon)
                        .into(binding.iconView)
                }
                else {
                    binding.iconView.visibility = View.INVISIBLE
                    binding.labelView.visibility = View.INVISIBLE
                    if (!feedItem.element?.right?.text.isNullOrEmpty()) {
                        binding.rightView.apply {
                            visibility = View.VISIBLE
                            backgroundTintList =  ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor))
                            text = feedItem.element?.right?.text
                        }
                    }
                }
            }

            // Set typeface and click behaviour

            if (feedItem.element?.right?.routeType != null) {
                binding.labelView.typeface = Typeface.DEFAULT_BOLD
                binding.iconView.setOnClickListener {
                    listener.onFeedItemShare(
                        feedItem
                    )
                }
                binding.labelView.setOnClickListener {
                    listener.onFeedItemShare(
                        feedItem
                    )
                }
            } else {
                binding.labelView.typeface = Typeface.DEFAULT
            }
        }
        else {
            binding.labelView.visibility = View.GONE
        }

    }
}
