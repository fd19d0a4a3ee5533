/*
 * Reads the first stored app version and styles the phone login screen from its login data. The
 * background is either a looping video player, or an image or plain colour. It also sets the
 * header texts, loads the platform icon and shows or hides a gradient view.
 */
package app.login2

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.media3.ui.PlayerView
import com.torlarel.app.login.v4.PhoneLoginV4Fragment
import com.torlarel.app.model.AppVersion
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.firstOrNull

/**
 * Applies the login background (video or image) and the login page visuals
 * from the stored app config.
 */
internal suspend fun PhoneLoginV4Fragment.LoginBackgroundUpdate(colorRes: Int) {
    // Suspends until the flow emits once. An empty flow gives null, so every later field is null
    // and control goes to the non-video branch.
    val version = userRepository.appVersionRepo.firstOrNull()
    val backgroundType = version?.appConfig?.appLoginData?.backgroundType

    if (backgroundType == "video") {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.thirdButton.visibility = View.GONE
        // A new player is built on each call and stored in the fragment's player property.
        player = ExoPlayer.Builder(requireContext()).build()
        player.setMediaItem(MediaItem.fromUri(Uri.parse(version?.appConfig?.appLoginData?.backgroundUrl)))
        // Repeat mode 1 is Player.REPEAT_MODE_ONE, so the single video loops.
        player.setRepeatMode(1)
        player.prepare()
        (binding.refreshLayout as PlayerView).setPlayer(player)
        player.setPlayWhenReady(true)

    } else {
        binding.refreshLayout.visibility = View.GONE
        binding.thirdButton.visibility = View.VISIBLE
        // Both null and empty URLs fall back to painting colorRes as the background of
        // binding.tabBinding.
        if (!version?.appConfig?.appLoginData?.backgroundUrl.isNullOrEmpty()) {
            Glide.with(this)
                .load(version?.appConfig?.appLoginData?.backgroundUrl)
                .into(binding.thirdButton as ImageView)
        } else {
            (binding.tabBinding as View).setBackgroundColor(colorRes)
        }
    }

    binding.titleView.text = version?.appConfig?.appLoginData?.enterPhoneNumberBody
    binding.subtitleView.text = version?.appConfig?.appLoginData?.enterPhoneNumberHeader

    Glide.with(requireContext()).load(version?.appConfig?.appLoginData?.platformIcon)
        .into(binding.includeBinding as ImageView)

    // Only an explicit true shows it. False or a missing value hides it.
    binding.listLayout.visibility = if (version?.appConfig?.appLoginData?.useGradient == true) View.VISIBLE else View.GONE

}
