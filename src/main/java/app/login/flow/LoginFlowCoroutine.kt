/*
 * Runs the post-login sequence in order: it caches the user profile, loads the loyalty card when
 * loyalty is configured, refreshes the token for login-type version 4, then hides the card view
 * and navigates home. A failed profile or loyalty call does not stop the later steps. State is
 * written to SessionStore and the data store manager as each step completes.
 */
package app.login.flow

import android.os.Build
import android.provider.Settings
import android.view.View
import app.core.AppRoutes
import app.core.DialogHelper
import app.core.SessionStore
import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import app.remote.NotificationRegistrar
import app.remote.TorlarelApi as RTService
import app.ui.binding.SpecialItemBinding
import app.util.AnalyticsEvents
import com.torlarel.app.login.LoginSignUpActivity
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.model.LoyaltyUserCard
import com.torlarel.app.model.User
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.HashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlin.Pair as j
import retrofit2.await

suspend fun LoginSignUpActivity.LoginFlowCoroutine(
    binding: SpecialItemBinding,
    credentials: j<*, *>
) {
    // Fails fast if the activity's service has not been injected.
    rtService
    val service: RTService = NotificationRegistrar.rtService
    val dataStore = dataStoreManager

    // ── 1. Get user profile ──
    val userResponse = service.getUser()
    // On success the user is saved and a "Login" event is logged with the email, plus the phone
    // when credentials.second is a non-null String.
    if (userResponse is ApiSuccessResponse<*>) {
        val user = userResponse.body as User
        SessionStore.saveUser(user)

        val params = HashMap<String, String>()
        params["email"] = user.userData.email
        (credentials.second as String?)?.let { params["phone"] = it }
        AnalyticsEvents.logEvent2("Login", params)
    } else {
        // The error dialog is shown, but the flow still continues with the loyalty and token
        // steps.
        DialogHelper.showErrorDialog(
            this,
            (userResponse as ApiErrorResponse<*>).message
        )
    }

    // ── 2. Load app version & loyalty card ──
    val appInfo = dataStore.appVersionRepo.first()
    val loyaltyType = appInfo?.featuresData?.loyaltyType
    // The card is fetched only when loyaltyType is non-null and non-empty.
    if (appInfo != null && loyaltyType != null && loyaltyType.isNotEmpty()) {
        val cardResponse = service.getLoyaltyUserCard()
        // Success marks loyalty as logged in and stores the card. A 405 error marks it as logged
        // out. Any other error leaves the flag unchanged.
        if (cardResponse is ApiSuccessResponse<*>) {
            SessionStore.setLoyaltyLogged(true)
            val card = (cardResponse.body as BaseResponse2<LoyaltyUserCard>).data
            dataStore.saveLoyaltyUserCard(card)
        } else if (cardResponse is ApiErrorResponse<*> && cardResponse.code == 405) {
            SessionStore.setLoyaltyLogged(false)
        }
    }

    // ── 3. Refresh token (v4 only) ──
    val loginType = appInfo?.appConfig?.appLoginType
    // This step runs only when the version is exactly 4L. A null config, login type or version
    // skips it.
    if (appInfo != null &&
        appInfo.appConfig != null &&
        loginType != null &&
        loginType.version != null &&
        loginType.version == 4L
    ) {
        try {
            val prevToken = SessionStore.prefs.getString("refresh_auth_token", null)
            val androidId = Settings.Secure.getString(
                contentResolver, "android_id"
            )
            // App version code resource
            val versionCode = resources.getInteger(2131427401)
            val model = Build.MODEL
            val release = Build.VERSION.RELEASE.toString()
            // A zone at +05:30 yields "+0530". UTC yields "Z", because ZoneOffset prints a zero
            // offset that way.
            val offset = OffsetDateTime.now(ZoneId.systemDefault())
                .offset.toString().replace(":", "")

            val response = service.refreshToken(
                prevToken,
                androidId,
                versionCode,
                "2023072003",
                "42.00.05",
                model,
                release,
                offset
            ).await()

            val tokenData = response.data
            // A null data or token keeps the previous value.
            tokenData?.token?.let { AppRoutes.pendingRoute = it.toString() }
            // saveTokenData receives response.data even when it is null.
            SessionStore.saveTokenData(response.data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Token refresh failures are ignored; navigation continues.
        }
    }

    // This line is reached even when the profile fetch failed or the refresh threw a
    // non-cancellation exception.
    binding.cardView.visibility = View.GONE

    navigateToHomeAfterSignUp()
}
