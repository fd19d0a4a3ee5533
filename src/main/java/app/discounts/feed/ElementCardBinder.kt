/*
 * Binds a feed element in one of two styles. A "chart" type, matched case-insensitively, shows a
 * circular progress ring with dark text on a transparent background. Every other type shows an
 * icon on a card tinted with the primary colour, with white text. Each branch resets every
 * gravity, colour, visibility, text size and constraint that the other branch changes, so a
 * recycled holder keeps none of the previous style. Both branches then fill the same texts and
 * attach three ActionClickHandlers, with indexes 0, 1 and 2, for the status text, the action
 * button and the whole card.
 */
package app.discounts.feed

import android.view.View
import androidx.core.graphics.ColorUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import app.core.AppRoutes
import app.discounts.ui.BaseViewHolder
import app.ui.binding.DetailBinding
import app.discounts.listener.FeedActionListener
import com.bumptech.glide.Glide
import com.torlarel.app.model.DiscountsFeedResponse

/**
 * Element card — shows a subject and a value with either a circular progress chart
 * or an icon, plus optional text or button actions.
 */
class ElementCardBinder(
  private val binding: DetailBinding,
  val actionListener: FeedActionListener,
) : BaseViewHolder(binding.root) {
  companion object {
    const val DEFAULT_FLAG = 0
  }

  override fun bind(data: Any) {
    val item = data as DiscountsFeedResponse.FeedItem

    // Because of the == true check, a null type falls into the icon branch.
    if (item.element.type?.equals("chart", ignoreCase = true) == true) {
      binding.footerView.gravity = android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL
      binding.valueText.gravity = android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL

      // The transparent tint removes the primary-colour fill that the icon branch sets on the same
      // layout.
      binding.contentLayout.backgroundTintList =
        android.content.res.ColorStateList.valueOf(android.graphics.Color.TRANSPARENT)
      binding.valueText.setTextColor(android.graphics.Color.BLACK)
      // The ring below takes percentFull as a fraction scaled by 100, so 0.35 shows 35 and null
      // shows 0. Its track uses the primary colour at alpha 13 out of 255.
      binding.footerView.setTextColor(itemView.resources.getColor(2131099655))

      (binding.progressView as CircularProgressBar).visibility = View.VISIBLE
      (binding.contentView as android.widget.ImageView).visibility = View.GONE
      (binding.progressView as CircularProgressBar).progress = (item.element.percentFull?.let { it.toFloat() * 100 } ?: 0f)
      (binding.progressView as CircularProgressBar).progressBarColor = android.graphics.Color.parseColor(AppRoutes.primaryColor)
      (binding.progressView as CircularProgressBar).backgroundProgressBarColor =
        ColorUtils.setAlphaComponent(android.graphics.Color.parseColor(AppRoutes.primaryColor), 13)
      // Text is 24sp here against 28sp for icons; the content sits under the container and is
      // centred at bias 0.5.
      binding.valueText.setTextSize(24f)
      (binding.contentLayout.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).topToBottom =
        binding.container.id
      (binding.contentLayout.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).horizontalBias =
        0.5f
    } else {
      binding.footerView.gravity = android.view.Gravity.START or android.view.Gravity.TOP
      binding.valueText.gravity = android.view.Gravity.START or android.view.Gravity.BOTTOM

      binding.valueText.setTextColor(android.graphics.Color.WHITE)
      binding.footerView.setTextColor(android.graphics.Color.WHITE)
      val tintList =
        android.content.res.ColorStateList
          .valueOf(android.graphics.Color.parseColor(AppRoutes.primaryColor))
      // The tint is reapplied on every bind, which undoes the transparent tint a chart item may
      // have left.
      binding.contentLayout.backgroundTintList = tintList

      (binding.progressView as CircularProgressBar).visibility = View.GONE
      (binding.contentView as android.widget.ImageView).visibility = View.VISIBLE
      Glide
        .with(itemView)
        .load(item.element.icon)
        .into(binding.contentView as android.widget.ImageView)
      // -1 - c is the bitwise inverse of the primary colour. Used as the multiplier, with the
      // colour itself as the added value, it maps black pixels to the primary colour and keeps
      // white pixels white. e.g. for 0x2196F3, red gives 0xDE + 0x21 = 0xFF. A false or null
      // iconTint clears any filter left from an earlier bind.
      if (item.element?.iconTint == true) {
        (binding.contentView as android.widget.ImageView).colorFilter =
          android.graphics.LightingColorFilter(
            (-1 - android.graphics.Color.parseColor(AppRoutes.primaryColor)),
            android.graphics.Color.parseColor(AppRoutes.primaryColor),
          )
      } else {
        (binding.contentView as android.widget.ImageView).clearColorFilter()
      }

      // Icons get 28sp text; the content is constrained below iconView and biased towards the
      // start at 0.2.
      binding.valueText.setTextSize(28f)
      (binding.contentLayout.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).topToBottom =
        binding.iconView.id
      (binding.contentLayout.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).horizontalBias =
        0.2f
    }

    // Texts
    (binding.dividerView as android.widget.TextView).text = item.element.subject
    binding.valueText.text = item.element.value
    binding.footerView.text = item.element.valueFooter
    binding.footerText.text = item.element.fineFooter

    // Status text action
    binding.statusView.visibility =
      if (item.element.action?.type == "text") View.VISIBLE else View.GONE
    (binding.statusView as android.widget.TextView).text = item.element.action?.text
    // The status text shows only for action type "text" and the button only for "button", so a
    // null action hides both. The click listeners are attached even when the views are hidden.
    binding.statusView.setOnClickListener(ActionClickHandler(actionListener, item, 0))

    // Button action
    binding.labelText.visibility =
      if (item.element.action?.type == "button") View.VISIBLE else View.GONE
    binding.labelText.text = item.element.action?.text
    binding.labelText.setOnClickListener(ActionClickHandler(actionListener, item, 1))
    // The button is tinted with the primary colour on every bind, even while it is hidden.
    binding.labelText.backgroundTintList =
      android.content.res.ColorStateList.valueOf(
        android.graphics.Color.parseColor(AppRoutes.primaryColor),
      )

    // Click anywhere
    binding.root.setOnClickListener(ActionClickHandler(actionListener, item, 2))
  }
}
