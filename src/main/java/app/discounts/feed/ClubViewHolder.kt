/*
 * Binds one club feed entry to a sheet layout, showing or hiding each section according to which
 * fields of the item's club data are present. Most accent colors come from AppRoutes.primaryColor,
 * which is parsed again at each use. The action icon, the whole row and the footer button each
 * build a ClubClickAction when tapped and invoke it, so every handler uses the item from the
 * latest bind. Because RecyclerView reuses holders, most sections set their visibility on both
 * branches so that a previous item's state does not carry over.
 */
package app.discounts.feed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.core.AppRoutes
import app.discounts.listener.FeedActionListener
import app.discounts.ui.BaseViewHolder
import app.ui.binding.SheetBinding
import app.util.onClick
import com.bumptech.glide.Glide
import com.torlarel.app.R
import com.torlarel.app.model.DiscountsFeedResponse

class ClubViewHolder(@JvmField val binding: SheetBinding, @JvmField val listener: FeedActionListener) : BaseViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    override fun bind(adapterObject: Any) {
        // The cast throws ClassCastException if the adapter passes anything other than a FeedItem.
        val item = adapterObject as DiscountsFeedResponse.FeedItem

        // The avatar is visible only for a non-null, non-empty image URL, but the Glide load below
        // runs either way.
        binding.avatarView.visibility =
            if (item.clubData?.imageURL?.isNotEmpty() == true) View.VISIBLE else View.GONE
        Glide.with(itemView).load(item.clubData.imageURL).into(binding.avatarView as android.widget.ImageView)
        binding.secondaryText.text = item.clubData.subject

        binding.titleView.text = item.clubData.finePrint
        binding.titleView.visibility =
            if (item.clubData.finePrint != null && item.clubData.finePrint.isNotEmpty()) View.VISIBLE else View.GONE
        val showLogo =
            if (item.clubData.finePrintIcon != null && item.clubData.finePrintIcon.isNotEmpty()) View.VISIBLE else View.GONE
        binding.logoView.visibility = showLogo
        Glide.with(itemView).load(item.clubData.finePrintIcon).into(binding.logoView)

        if (item.clubData.showCounter) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything else, so an unparsable primaryColor makes the
            // whole bind fail.
            val secondaryColor = Color.parseColor(AppRoutes.primaryColor)
            (binding.dividerView as android.widget.TextView).setTextColor(secondaryColor)
            (binding.dividerView as android.widget.TextView).text = item.clubData.pointsReceived.toString()
            binding.actionButton.text = "${item.clubData.pointsThreshold}"
            // counterType is compared case-sensitively: "progress" shows the progress layout,
            // "state" shows the state label, and any other value hides both while the counter
            // texts are still filled in.
            binding.listLayout.visibility =
                if (item.clubData.counterType.equals("progress", ignoreCase = false)) View.VISIBLE else View.GONE
            binding.listLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor))
            binding.primaryText.visibility =
                if (item.clubData.counterType.equals("state", ignoreCase = false)) View.VISIBLE else View.GONE
            binding.primaryText.text = item.clubData.stateCopy
            // mutate() on the next line gives this view its own copy of the background, so the
            // 3-pixel primary-color stroke does not change other views that share the drawable.
            binding.primaryText.setTextColor(Color.parseColor(AppRoutes.primaryColor))
            (binding.primaryText.background.mutate() as GradientDrawable).setStroke(3, Color.parseColor(AppRoutes.primaryColor))
        } else {
            // Hiding both counter views here keeps a recycled row from showing the previous item's
            // counter.
            binding.listLayout.visibility = View.GONE
            binding.primaryText.visibility = View.GONE
        }
        if (item.clubData.routeTitle != null) {
            binding.footerText.visibility = View.VISIBLE
            binding.footerText.text = item.clubData.routeTitle
            binding.footerText.setTextColor(Color.parseColor(AppRoutes.primaryColor))
        } else {
            binding.footerText.visibility = View.GONE
        }
        if (item.clubData.action != null && item.clubData.action.icon != null) {
            binding.iconView.visibility = View.VISIBLE
            Glide.with(itemView).load(item.clubData.action.icon).into(binding.iconView)
            binding.iconView.onClick {
                ClubClickAction(item, this, 0).invoke()
            }
        } else {
            binding.iconView.visibility = View.GONE
        }

        binding.root.onClick {
            ClubClickAction(item, this, 1).invoke()
        }

        // For a scanned club, the hint text held on AppRoutes is cleared, and the button container
        // fades to full opacity over 600 ms. It is set to VISIBLE only in onAnimationEnd, after
        // the fade finishes.
        if (item.clubData.scanned) {
            AppRoutes.hintText = ""
            val backGroundTintList = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor))
            binding.buttonContainer.backgroundTintList = backGroundTintList
            binding.buttonContainer.animate().alpha(1f).setDuration(600)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.buttonContainer.visibility = View.VISIBLE
                    }
                })
        }
        // A disabled club dims the footer button to 40% opacity and makes it neither clickable nor
        // enabled.
        val alphaValue = if (item.clubData.disabled) 0.40F else 1F
        binding.subtitleView.alpha = alphaValue
        binding.subtitleView.isClickable = !item.clubData.disabled
        binding.subtitleView.isEnabled = !item.clubData.disabled

        binding.infoView.visibility =
            if (item.clubData.footerButton != null) View.VISIBLE else View.GONE
        binding.subtitleView.visibility =
            if (item.clubData.footerButton != null) View.VISIBLE else View.GONE
        // The action icon, the root and the footer button route the club's action, the club and
        // its footer button.
        binding.subtitleView.onClick {
            ClubClickAction(this, item).invoke()
        }
        binding.subtitleView.text = item.clubData?.footerButton?.routeTitle

        // The tint stays on the view, so it also applies to whichever background resource is set
        // two lines below.
        binding.subtitleView.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor))
        // If buttonFill is true, the button gets white text on rounded_button; if it is false or
        // there is no footer button, it gets primary-color text on button_background_02.
        binding.subtitleView.setTextColor(if (item.clubData?.footerButton?.buttonFill == true) Color.WHITE else Color.parseColor(AppRoutes.primaryColor))
        binding.subtitleView.setBackgroundResource(if (item.clubData?.footerButton?.buttonFill == true) R.drawable.rounded_button else R.drawable.button_background_02)


    }
}
