/*
 * Binds a feed item's button data to a card that shows either a normal layout or a stacked "jumbo"
 * layout, then sets icon alignment, text sizes and weights, colours, icon size, card height and a
 * click listener. The root's height from the first bind is cached and reused on later binds. That
 * matters because a bind with no icon overwrites the height with an icon dimension. Colour strings
 * go through Color.parseColor, which throws IllegalArgumentException on a malformed value.
 */
package app.discounts.feed

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.AppRoutes
import app.discounts.ui.BaseViewHolder
import app.ui.binding.DetailBinding2
import app.discounts.listener.FeedActionListener
import com.bumptech.glide.Glide
import com.torlarel.app.model.DiscountsFeedResponse

/**
 * Button card — clickable card with icon and label, in a regular or jumbo style.
 */
class ButtonViewHolder(
  private val binding: DetailBinding2,
  @JvmField val actionListener: FeedActionListener,
  @JvmField val button: Button?,
  private val useDefaultMargins: Boolean,
) : BaseViewHolder(binding.firstView) {
  companion object {
    const val DEFAULT_FLAG = 0
  }

  /**
   * Without this cache, a recycled holder that once bound an item with no icon would later restore
   * the shrunken icon-sized height instead of the original one.
   */
  private var rootHeight: Int? = null

  override fun bind(data: Any) {
    val item = data as DiscountsFeedResponse.FeedItem
    val ctx = binding.firstView.context
    // Both dimensions are chosen by fontSize "small": they size the icon, and they set the card
    // height when there is no icon.
    val iconSizeSmall = ctx.resources.getDimension(2131166180).toInt()
    val iconSizeRegular = ctx.resources.getDimension(2131166182).toInt()

    binding.firstView.let { container ->
      if (!useDefaultMargins) {
        // Start and end margins are overwritten with the same dimension only when default margins
        // are off.
        val margin = container.context.resources.getDimension(2131166178).toInt()
        (container.layoutParams as ViewGroup.MarginLayoutParams).let {
          it.marginStart = margin
          it.marginEnd = margin
        }
      }
    }

    val buttonData = item.buttonData
    // Any other style, including a null buttonData or style, uses the normal layout.
    val isJumbo = buttonData?.style == "jumbo"
    val normalLayout = binding.headerView as View
    val stackedLayout = binding.secondView as View

    // Exactly one of the two layouts is visible after bind, so a recycled holder never shows both.
    if (isJumbo) {
      stackedLayout.visibility = View.VISIBLE
      normalLayout.visibility = View.GONE
    } else {
      normalLayout.visibility = View.VISIBLE
      stackedLayout.visibility = View.GONE
    }

    val iconView = binding.iconView as android.widget.ImageView
    (iconView.layoutParams as ConstraintLayout.LayoutParams).horizontalBias =
      if (buttonData?.align.equals("left")) 0f else 0.5f

    // A row with exactly 2 columns gets 14sp, while any other count or a null row gets 24sp; e.g.
    // 3 columns gives 24.
    val textSize =
      item.row?.let {
        if (it.columns.toInt() == 2) 14f else 24f
      } ?: 24f
    binding.titleView.setTextSize(textSize)

    val rootView = binding.rootView
    // On the first bind the elvis falls through, and also stores the layout height; later binds
    // return that stored value.
    val defaultHeight = rootHeight ?: rootView.layoutParams.height.also { rootHeight = it }
    // The tint set further down is applied over this background drawable.
    rootView.setBackgroundResource(2131230874)

    // "small" gives 12sp regular text, and any other value, null included, gives 14sp bold.
    val fontSize =
      if (buttonData?.fontSize == "small") {
        12f
      } else {
        14f
      }
    val footerView = binding.footerText as android.widget.TextView
    footerView.setTextSize(fontSize)
    footerView.setTypeface(
      if (buttonData?.fontSize == "small") {
        android.graphics.Typeface.DEFAULT
      } else {
        android.graphics.Typeface.DEFAULT_BOLD
      },
    )

    iconView.layoutParams.width = if (buttonData?.fontSize == "small") iconSizeSmall else iconSizeRegular
    iconView.layoutParams.height = if (buttonData?.fontSize == "small") iconSizeSmall else iconSizeRegular

    // A null background_color falls back to the app's primary colour.
    val bgColor = buttonData.background_color ?: AppRoutes.primaryColor
    rootView.backgroundTintList =
      android.content.res.ColorStateList.valueOf(android.graphics.Color.parseColor(bgColor))

    footerView.text = buttonData.text
    footerView.setTextColor(android.graphics.Color.parseColor(buttonData.text_color))

    // The same text and colour go to both the footer and the title, so whichever layout is visible
    // shows the label.
    binding.titleView.text = buttonData.text
    binding.titleView.setTextColor(android.graphics.Color.parseColor(buttonData.text_color))

    // With an icon, the card keeps its cached height and the image loads into both image views,
    // one per layout. Without an icon, the card shrinks to the icon dimension, e.g. "small" gives
    // the small size.
    if (!buttonData.icon.isNullOrEmpty()) {
      rootView.layoutParams.height = defaultHeight
      Glide
        .with(itemView)
        .load(buttonData.icon)
        .into(iconView)
      Glide
        .with(itemView)
        .load(buttonData.icon)
        .into(binding.bodyView as android.widget.ImageView)
    } else {
      val height =
        if (buttonData.fontSize == "small") iconSizeSmall else iconSizeRegular
      rootView.layoutParams.height = height
    }

    // A click anywhere on the card goes to ItemClickListener with the button data, this holder,
    // the item and 4.
    binding.firstView.setOnClickListener(
      app.list2
        .ItemClickListener(buttonData, this, item, 4),
    )
  }
}
