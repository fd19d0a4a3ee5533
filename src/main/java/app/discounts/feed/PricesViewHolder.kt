package app.discounts.feed

import androidx.databinding.ViewDataBinding
import app.discounts.ui.BaseViewHolder
import app.ui.binding.FeedCardHolder
import app.ui.binding.FeedItemHolder
import util.DensityUtils
import com.bumptech.glide.Glide
import com.torlarel.app.feed.model.Prices
import com.torlarel.app.model.DiscountsFeedResponse

/**
 * Prices component — shows the price images of a feed item.
 * Supports two layouts: a single row and two columns.
 */
class PricesViewHolder(
  private val binding: ViewDataBinding,
  private val layoutVariant: Int, // 1 = single row, otherwise two columns
) : BaseViewHolder(binding.root) {
  companion object {
    const val DEFAULT_FLAG = 0
  }

  /**
   * Any data other than a FeedItem throws ClassCastException. Variant 1 reads only types[0]; the
   * two-column branch also reads types[1]; a missing entry shows no images.
   */
  override fun bind(data: Any) {
    val item = data as DiscountsFeedResponse.FeedItem
    val prices: Prices = item.prices
    if (layoutVariant == 1) {
      binding as FeedItemHolder
      binding.prices = item.prices
      // Clearing first stops a recycled holder from keeping the previous item's images alongside
      // the new ones.
      binding.priceContainer.removeAllViews()
      for (picture in prices.types.getOrNull(0)?.positions.orEmpty()) {
        val imgView = android.widget.ImageView(itemView.context)
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height.
        val params = android.widget.LinearLayout.LayoutParams(-2, -1)
        params.marginEnd = DensityUtils.dpToPx(4, itemView.context).toInt()
        imgView.layoutParams = params
        Glide.with(itemView).load(picture.imageUrl).into(imgView)
        binding.priceContainer.addView(imgView)
      }
    } else {
      binding as FeedCardHolder
      binding.bindPrices(item.prices)
      // types[1] fills the left column, types[0] the right column
      binding.leftColumn.removeAllViews()
      binding.rightColumn.removeAllViews()
      val topPrices = prices.types.getOrNull(1)?.positions.orEmpty()
      for ((index, picture) in topPrices.withIndex()) {
        val imgView = android.widget.ImageView(itemView.context)
        val params =
          android.widget.LinearLayout.LayoutParams(-2, -1)
        // Only images before the last get the 4 dp end gap. Three images give two gaps and no
        // trailing space.
        if (index < topPrices.size - 1) params.marginEnd = DensityUtils.dpToPx(4, itemView.context).toInt()
        imgView.layoutParams = params
        Glide.with(itemView).load(picture.imageUrl).into(imgView)
        binding.leftColumn.addView(imgView)
      }
      val botPrices = prices.types.getOrNull(0)?.positions.orEmpty()
      for ((index, picture) in botPrices.withIndex()) {
        val imgView = android.widget.ImageView(itemView.context)
        val params =
          android.widget.LinearLayout.LayoutParams(-2, -1)
        if (index < botPrices.size - 1) params.marginEnd = DensityUtils.dpToPx(4, itemView.context).toInt()
        imgView.layoutParams = params
        Glide.with(itemView).load(picture.imageUrl).into(imgView)
        binding.rightColumn.addView(imgView)
      }
    }
  }
}
