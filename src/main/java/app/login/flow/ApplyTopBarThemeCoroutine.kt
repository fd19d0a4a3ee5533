/*
 * Styles the login screen's top bar from the stored app configuration, picks the bottom
 * navigation's starting destination, then wires navigation and a destination listener. The first
 * emitted app-version and loyalty-config values are read once from the data store and shared by
 * the theming, the destination choice and the listener. Theming runs before navigation setup, so
 * the listener sees the already-styled bar.
 */
package app.login.flow

import android.graphics.Color
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.core.AppRoutes
import app.ui.binding.SpecialItemBinding
import com.torlarel.app.R
import com.torlarel.app.login.LoginSignUpActivity
import kotlinx.coroutines.flow.first
import V3.E_2

suspend fun LoginSignUpActivity.ApplyTopBarThemeCoroutine(
    binding: SpecialItemBinding,
    bottomNavigationView: E_2,
    navHostFragment: NavHostFragment
) {
    val appVersion = getDataStoreManager().appVersionRepo.first()
    val repository = getDataStoreManager().loyaltyConfigRepo
    val loyaltyConfig = repository.first()

    // The safe calls make a missing config or theme fall to the else branch, so only the exact
    // value "white" gives a white bar with black text and icon.
    if (appVersion?.appConfig?.topBarTheme == "white") {
        val backgroundColor = resources.getColor(android.R.color.white)
        val textColor = resources.getColor(R.color.black)
        binding.toolbarImageButton.setBackgroundColor(backgroundColor)
        binding.dayText.setTextColor(textColor)
        binding.topBarIcon.setColorFilter(textColor)
        binding.dateText.setTextColor(textColor)
    } else {
        // Color.parseColor throws IllegalArgumentException if AppRoutes.primaryColor is not a
        // parseable color string.
        binding.toolbarImageButton.setBackgroundColor(Color.parseColor(AppRoutes.primaryColor))
        binding.dayText.setTextColor(resources.getColor(android.R.color.white))
        binding.topBarIcon.setColorFilter(resources.getColor(android.R.color.white))
        binding.dateText.setTextColor(resources.getColor(android.R.color.white))
    }

    // Version 4 selects profileFragment and version 3 selects menuFragment. Any other value,
    // including null, hides the toolbar button and picks introFragment only when introEnabled is
    // true. For example, version 2 with introEnabled null goes to home.
    when (appVersion?.appConfig?.appLoginType?.version) {
        4L -> bottomNavigationView.m(R.id.profileFragment)
        3L -> bottomNavigationView.m(R.id.menuFragment)
        else -> {
            binding.toolbarImageButton.visibility = View.GONE
            bottomNavigationView.m(
                if (appVersion?.appConfig?.introEnabled == true) R.id.introFragment else R.id.home
            )
        }
    }
    val navController = navHostFragment.r1()
    navController.r(bottomNavigationView, null)

    // Register the destination listener and replay the current destination to it.
    this.navController?.let { controller ->
        val listener = IntEncoding(binding, loyaltyConfig, appVersion)
        controller.p.add(listener)
        // When g is empty, nothing is replayed and the listener waits for the next destination
        // change.
        controller.g.lastOrNull()?.let {
            val destination = it.b
            it.a()
            listener.a(destination)
        }
    }
}
