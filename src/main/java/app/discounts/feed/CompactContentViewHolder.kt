/*
 * Binds one content feed entry to a compact discount row. The row can show an optional icon,
 * subject, HTML body, left icon, status divider and up to two footer lines. Links in the body are
 * routed to listener.onActionRoute, and a tap anywhere else on the row goes to
 * listener.onFeedItemShare. The constructor's forceTextMedium flag removes the row's outer margins
 * and limits the body to one ellipsized line. When iconTint is true, each loaded icon gets the
 * same LightingColorFilter derived from AppRoutes.primaryColor.
 */
package app.discounts.feed

import android.graphics.Color
import android.graphics.LightingColorFilter
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.AppRoutes
import app.core.RouteSpan
import app.discounts.listener.FeedActionListener
import app.discounts.ui.BaseViewHolder
import app.ui.binding.DiscountItemBinding
import app.navigation.HtmlImageGetter
import com.bumptech.glide.Glide
import com.torlarel.app.R
import com.torlarel.app.model.DiscountsFeedResponse
import com.torlarel.app.model.LinesItem

class CompactContentViewHolder(private val binding: DiscountItemBinding, private val listener: FeedActionListener, private val forceTextMedium: Boolean) : BaseViewHolder(binding.root) {
    /** The feed listener, for the Java link-click handler (app.carwash.ActionCallback kind 8). */
    @JvmField
    val featureListener: FeedActionListener = listener

    override fun bind(adapterObject: Any) {
        val feedItem = adapterObject as DiscountsFeedResponse.FeedItem
        // Compact mode zeroes all four RecyclerView margins and requests a layout so the new
        // margins take effect. These values are not restored when the flag is false.
        if(forceTextMedium) {
            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            params.topMargin = 0
            params.bottomMargin = 0
            params.marginStart = 0
            params.marginEnd = 0
            binding.root.requestLayout()
            binding.titleText.ellipsize = TextUtils.TruncateAt.END
            binding.titleText.isSingleLine = true
        }
        // The line limit is set on every bind, so the body is capped at one line only when
        // forceTextMedium is true.
        binding.titleText.maxLines = if (forceTextMedium) 1 else Int.MAX_VALUE
        binding.root.setBackgroundResource(R.drawable.rounded_rectangle_with_offsets)
        binding.imageView.visibility = if (!feedItem.element.icon.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (!feedItem.element.subject.isNullOrEmpty()) {
            (binding.discountInfo as View).visibility = View.VISIBLE
            (binding.discountInfo as android.widget.TextView).text = feedItem.element.subject
        } else {
            (binding.discountInfo as View).visibility = View.GONE
        }

        if (!feedItem.element.body.isNullOrEmpty()) {
            binding?.titleText?.apply {
                visibility = View.VISIBLE
                text = Html.fromHtml(feedItem.element.body, HtmlImageGetter(binding.titleText), null)
                // The Spanned text produced by fromHtml is copied into an editable builder so that
                // its link spans can be swapped.
                val span  = SpannableStringBuilder.valueOf(text)
                val action: (String) -> Unit = { url -> listener.onActionRoute(url) }
                val urlSpans = span.getSpans(0, span.length, URLSpan::class.java)

                // Each URLSpan's exact start and end range gets a RouteSpan wrapping the action
                // lambda and the original span. The URLSpan is then removed, so taps on that range
                // reach the RouteSpan instead of opening the URL.
                for (urlSpan in urlSpans) {
                    // Replace each link with a RouteSpan
                    span.setSpan(RouteSpan(action, 0, urlSpan), span.getSpanStart(urlSpan), span.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    span.removeSpan(urlSpan)
                }
                text = span
                // Without LinkMovementMethod, clickable spans in a TextView do not react to
                // touches.
                movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            binding.titleText.visibility = View.GONE
        }
        // The left icon counts as present only when it is non-blank, which is a stricter test than
        // the isNullOrEmpty checks used for icon and subject.
        if (!feedItem.element.leftIcon.isNullOrBlank()) {
            binding.progressLayout.visibility = View.VISIBLE
        }
        else {
            binding.progressLayout.visibility = View.GONE
        }



        // This case applies only to a body-only row, with no left icon and no subject. The title
        // margins are reset and the image and divider are re-anchored between the title and the
        // progress layout; these changes stay on the view after the bind.
        if (binding.progressLayout.visibility.equals(View.GONE) &&
            (binding.discountInfo as View).visibility.equals(View.GONE) &&
            binding.titleText.visibility.equals(View.VISIBLE)) {
            val paramsTitle = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
            paramsTitle.topMargin = binding.root.context.resources.getDimension(R.dimen.eighth_margin).toInt()
            // The bottom margin is first_margin in compact mode and eighth_margin otherwise.
            paramsTitle.bottomMargin = binding.root.context.resources.getDimension(if (forceTextMedium) R.dimen.first_margin else R.dimen.eighth_margin).toInt()
            val params = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToBottom = R.id.progressLayout
            params.topToTop = R.id.titleText
            val marginParams = binding.divider.layoutParams as ConstraintLayout.LayoutParams
            marginParams.bottomToBottom = R.id.progressLayout
            marginParams.topMargin = 0
            marginParams.topToTop = R.id.titleText
            binding.root.requestLayout()

        }
        Glide.with(itemView).load(feedItem.element.icon).into(binding.imageView)
        // leftStatusLevel 1 shows the divider, 0 hides it but keeps its space, and any other value
        // (including null) removes it from the layout.
        binding.divider.visibility = when(feedItem.element.leftStatusLevel){
            1-> View.VISIBLE
            0-> View.INVISIBLE
            else-> View.GONE
        }
        (binding.divider as android.widget.ImageView).setColorFilter(Color.parseColor(AppRoutes.primaryColor))
        binding.root.setOnClickListener {
            listener.onFeedItemShare(feedItem)
        }

        if(feedItem.element?.iconTint == true) {
            // -1 - c equals the bitwise inverse of c, so the filter multiplies each channel by 255
            // minus the primary channel and then adds the primary channel. For example, primary
            // #FF3366 gives a multiplier of 0x00CC99: a white pixel stays white (255·204/255+51 =
            // 255), and a black pixel becomes #FF3366.
            val c = -1 - Color.parseColor(AppRoutes.primaryColor)
            binding.imageView.colorFilter = LightingColorFilter(c, Color.parseColor(AppRoutes.primaryColor))
        }
        // The left icon gets the same tint.
        if(feedItem.element?.iconTint == true) {
            val c = -1 - Color.parseColor(AppRoutes.primaryColor)
            (binding.progressLayout as android.widget.ImageView).colorFilter = LightingColorFilter(c, Color.parseColor(AppRoutes.primaryColor))
        }
        Glide.with(itemView).load(feedItem.element.leftIcon).into(binding.progressLayout as android.widget.ImageView)
        // Only the first two footer entries are shown: the first in the swipe and progress-bar
        // views, the second in the tab and card views. Any entries beyond index 1 are ignored.
        val footer: List<LinesItem>? = feedItem.element.footer
        if(footer.isNullOrEmpty()){
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            Glide.with(itemView).load(footer[0].icon).into(binding.swipeLayout as android.widget.ImageView)
            if(feedItem.element?.iconTint == true) {
                val c = -1 - Color.parseColor(AppRoutes.primaryColor)
                (binding.swipeLayout as android.widget.ImageView).colorFilter = LightingColorFilter(c, Color.parseColor(AppRoutes.primaryColor))
            }
            (binding.progressBar as android.widget.TextView).text = footer[0].copy
            // With exactly one footer entry, the second slot's icon and text are removed from the
            // layout.
            if(footer.size >1) {
                (binding.tabLayout as View).visibility = View.VISIBLE
                (binding.cardView as View).visibility = View.VISIBLE
                Glide.with(itemView).load(footer[1].icon).into(binding.tabLayout as android.widget.ImageView)
                (binding.cardView as android.widget.TextView).text = footer[1].copy
                if(feedItem.element?.iconTint == true) {
                    val c = -1 - Color.parseColor(AppRoutes.primaryColor)
                    (binding.tabLayout as android.widget.ImageView).colorFilter = LightingColorFilter(c, Color.parseColor(AppRoutes.primaryColor))
                }
            } else {
                (binding.tabLayout as View).visibility = View.GONE
                (binding.cardView as View).visibility = View.GONE
            }
        }
    }

}
