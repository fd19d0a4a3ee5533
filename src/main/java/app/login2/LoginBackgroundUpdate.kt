package app.login2

import android.net.Uri
import android.view.View
import com.torlarel.app.login.v4.PhoneLoginV4Fragment
import com.torlarel.app.model.AppVersion
import K2.C_2
import T2.o_2
import kotlinx.coroutines.flow.firstOrNull

/**
 * Applies the login background (video or image) and the login page visuals
 * from the stored app config.
 */
internal suspend fun PhoneLoginV4Fragment.LoginBackgroundUpdate(colorRes: Int) {
    val version = dataStoreManager.loyaltyConfigRepo.firstOrNull()
    val backgroundType = version?.appConfig?.appLoginData?.backgroundType

    // Any background type other than "video", including a missing config, falls through to the
    // image or colour path.
    if (backgroundType == "video") {
        binding.refreshLayout.visibility = View.VISIBLE
        binding.thirdButton.visibility = View.GONE
        player = o_2(requireContext()).a()
        // A null backgroundUrl reaches Uri.parse here when the type is "video" but no URL is
        // stored.
        player.M(C_2.a(Uri.parse(version?.appConfig?.appLoginData?.backgroundUrl)))
        player.x0(1)
        player.p0()
        binding.refreshLayout.setPlayer(player)
        player.w0(true)

    } else {
        binding.refreshLayout.visibility = View.GONE
        binding.thirdButton.visibility = View.VISIBLE
        // The image is loaded only when a URL is present; otherwise the plain colour passed in as
        // colorRes is used.
        if (!version?.appConfig?.appLoginData?.backgroundUrl.isNullOrEmpty()) {
            com.bumptech.glide.b_2.b(context).h(this)
                .o(version?.appConfig?.appLoginData?.backgroundUrl)
                .E(binding.thirdButton)
        } else {
            binding.tabBinding.setBackgroundColor(colorRes)
        }
    }

    binding.titleView.text = version?.appConfig?.appLoginData?.enterPhoneNumberBody
    binding.subtitleView.text = version?.appConfig?.appLoginData?.enterPhoneNumberHeader

    com.bumptech.glide.b_2.b(requireContext()).f(requireContext()).o(version?.appConfig?.appLoginData?.platformIcon)
        .v(s5.n_2.c, s5.j()).E(binding.includeBinding)

    // A null or false useGradient hides the gradient layer.
    binding.listLayout.visibility = if (version?.appConfig?.appLoginData?.useGradient == true) View.VISIBLE else View.GONE

}
