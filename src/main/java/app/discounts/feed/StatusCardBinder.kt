/*
 * Binds a status action card. It shows a button when buttonText is non-empty, tinted with its own
 * background colour or else the primary colour. It shows a subject line when there is a subject or
 * a countdown timestamp, and shows fine print when present. Button clicks go to
 * SwitchClickListener with 16 and the card data. The holder keeps one CountDownTimer and cancels
 * it on every bind before it may start a new one, so a recycled holder does not keep counting for
 * an earlier item.
 */
package app.discounts.feed

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.AppRoutes
import app.discounts.ui.BaseViewHolder
import app.ui.binding.ThumbnailItemBinding
import app.discounts.listener.FeedActionListener
import com.torlarel.app.fragment.SwitchClickListener
import com.torlarel.app.model.DiscountsFeedResponse
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Status action card — optional button, subject, fine print and countdown timer.
 */
class StatusCardBinder(
  @JvmField val binding: ThumbnailItemBinding,
  @JvmField val actionListener: FeedActionListener,
  private val applyMargins: Boolean,
) : BaseViewHolder(binding.titleView as ConstraintLayout) {
  companion object {
    const val DEFAULT_FLAG = 0
  }

  /**
   * This holds at most one timer per holder. It is replaced when the new item has a timestamp;
   * otherwise the reference is kept, but that timer has already been cancelled.
   */
  private var countdownTimer: android.os.CountDownTimer? = null

  override fun bind(data: Any) {
    val item = data as DiscountsFeedResponse.FeedItem
    val cardData = item.statusActionCardData

    if (applyMargins) {
      // The same margin dimension is set at start and end only when applyMargins is true.
      val margin = (binding.titleView as ConstraintLayout).context.resources
        .getDimension(2131166178)
        .toInt()
      val lp =
        (binding.titleView as ConstraintLayout).layoutParams as
          android.view.ViewGroup.MarginLayoutParams
      lp.marginStart = margin
      lp.marginEnd = margin
    }

    // Button
    (binding.subtitleView as Button).visibility =
      if (cardData.buttonText?.isNotEmpty() == true) View.VISIBLE else View.GONE
    (binding.subtitleView as Button).text = cardData.buttonText
    (binding.subtitleView as Button).backgroundTintList = android.content.res.ColorStateList.valueOf(
      android.graphics.Color.parseColor(cardData.buttonBackgroundColor ?: AppRoutes.primaryColor),
    )

    // Title/countdown
    (binding.container as TextView).visibility =
      if (!cardData.subject.isNullOrEmpty() || cardData.countdownTimestamp != null) {
        // A countdown keeps this view visible even without a subject, e.g. a null subject with a
        // timestamp set stays visible with no text.
        View.VISIBLE
      } else {
        View.GONE
      }
    (binding.container as TextView).text = cardData.subject

    // Fine print
    (binding.iconView as TextView).visibility =
      if (cardData.finePrint.isNullOrEmpty()) View.GONE else View.VISIBLE
    (binding.iconView as TextView).text = cardData.finePrint

    // Countdown timer
    countdownTimer?.cancel()

    // Click handler
    (binding.subtitleView as Button).setOnClickListener(SwitchClickListener(this, 16, cardData))

    // Start countdown towards the item's end time given in epoch seconds
    if (cardData.countdownTimestamp != null) {
      // The timestamp counts epoch seconds, so 1,000 s becomes 1,000,000 ms before the current
      // time is subtracted.
      val endMs =
        cardData.countdownTimestamp!!.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
      // The timer gets the milliseconds left, e.g. an end 5,000 ms after now passes 5000; an end
      // already past passes a negative value.
      countdownTimer =
        ExpiryCountDownTimer(
          endMs - System.currentTimeMillis(),
          this,
        ).start()
    }
  }
}
