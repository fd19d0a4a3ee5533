/*
 * Binds one feed entry to a two-column row: left-hand text with an optional subtitle, and a
 * right-hand slot filled according to right.type. A "text" type shows colored text, an "icon" type
 * loads an image with Glide, and any other type shows a primary-tinted label. When right.routeType
 * is set, taps on the right-hand text or icon call listener.onFeedItemShare. The forceTextMedium
 * flag from the constructor gives the row equal eighth_margin spacing on all four sides.
 */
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

class RightActionViewHolder(private val binding: RowBinding, private val listener: FeedActionListener, private val forceTextMedium: Boolean) : BaseViewHolder(binding.root) {
    override fun bind(adapterObject: Any) {
        val feedItem = adapterObject as DiscountsFeedResponse.FeedItem

        if (forceTextMedium) {
            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            val margin = binding.root.context.resources.getDimension(R.dimen.eighth_margin).toInt()
            // The margins are set only in compact mode; otherwise the layout params are left as
            // they are.
            params.setMargins(margin, margin, margin, margin)
            binding.root.requestLayout()
        }

        (binding.secondaryView as android.widget.TextView).textSize =  if (feedItem.element?.fontSize == "small") 14f else 16f

        // Only an exact "small" gives regular 14 sp text. Any other value, including a null
        // element or fontSize, gives bold 16 sp.
        val fontWeight = if (feedItem.element?.fontSize == "small") Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        (binding.secondaryView as android.widget.TextView).typeface = fontWeight
        (binding.secondaryView as android.widget.TextView).text = feedItem.element.left


        (binding.switchView as android.widget.TextView).visibility = if (feedItem.element.subtitle != null) View.VISIBLE else View.GONE
        (binding.switchView as android.widget.TextView).text = feedItem.element.subtitle

        if (feedItem.element.right != null) {
            (binding.thumbView as android.widget.TextView).visibility = View.VISIBLE
            (binding.thumbView as android.widget.TextView).apply {
                // equals on a nullable String returns false for null, so a missing type falls
                // through to the final else branch. The comparison is case-sensitive.
                if (feedItem.element?.right?.type.equals("text", false)) {
                    (binding.labelView as android.widget.ImageView).visibility = View.INVISIBLE
                    visibility = View.VISIBLE
                    (binding.primaryView as android.widget.TextView).visibility = View.GONE
                    text = feedItem.element?.right?.text
                    // The text color changes only when a color string is present. A string that
                    // parseColor cannot read throws and aborts the bind.
                    if(!feedItem.element?.right?.color.isNullOrEmpty()) {
                        setTextColor(
                            Color.parseColor(
                                feedItem.element?.right?.color
                            )
                        )
                    }
                } else if (feedItem.element?.right?.type.equals("icon", false)) {
                    (binding.labelView as android.widget.ImageView).visibility = View.VISIBLE
                    (binding.thumbView as android.widget.TextView).visibility = View.INVISIBLE
                    (binding.primaryView as android.widget.TextView).visibility = View.GONE
                    // The text slot is made INVISIBLE rather than GONE, so it keeps its space
                    // while the icon shows.
                    Glide.with(itemView).load(feedItem.element?.right?.icon)
                        .into((binding.labelView as android.widget.ImageView))
                }
                else {
                    (binding.labelView as android.widget.ImageView).visibility = View.INVISIBLE
                    (binding.thumbView as android.widget.TextView).visibility = View.INVISIBLE
                    // For any other type, the tinted label is shown only when text is non-empty;
                    // otherwise its visibility from the previous bind is left unchanged.
                    if (!feedItem.element?.right?.text.isNullOrEmpty()) {
                        (binding.primaryView as android.widget.TextView).apply {
                            visibility = View.VISIBLE
                            // The label is tinted with the primary color from AppRoutes, which is
                            // parsed on every bind.
                            backgroundTintList =  ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor))
                            text = feedItem.element?.right?.text
                        }
                    }
                }
            }

            // Set typeface and click behaviour

            if (feedItem.element?.right?.routeType != null) {
                (binding.thumbView as android.widget.TextView).typeface = Typeface.DEFAULT_BOLD
                (binding.labelView as android.widget.ImageView).setOnClickListener {
                    // Both the icon and the text send the whole item to onFeedItemShare. In the
                    // else branch the listeners are cleared so that a recycled row stops
                    // responding to taps.
                    listener.onFeedItemShare(
                        feedItem
                    )
                }
                (binding.thumbView as android.widget.TextView).setOnClickListener {
                    listener.onFeedItemShare(
                        feedItem
                    )
                }
            } else {
                (binding.thumbView as android.widget.TextView).typeface = Typeface.DEFAULT
                (binding.labelView as android.widget.ImageView).setOnClickListener(null)
                (binding.thumbView as android.widget.TextView).setOnClickListener(null)
            }
        }
        else {
            (binding.thumbView as android.widget.TextView).visibility = View.GONE
        }

    }
}
