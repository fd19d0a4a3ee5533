/*
 * Restores the user's session after reading the stored app configuration, choosing a flow by its
 * login type version: version 4 refreshes a saved token, while version 3 and all other cases check
 * authentication status, and outside version 3 an existing user is then authenticated by email.
 * Each path that succeeds stores a route token in AppRoutes.pendingRoute, saves auth data in
 * SessionStore, cancels the passed dialog and reloads the fragment. run must be called from a
 * coroutine because it suspends on the data store and on each network call in turn.
 */
package com.torlarel.app.fragment

import android.app.Dialog
import android.os.Build
import com.torlarel.app.R
import com.torlarel.app.model.Authentication
import app.core.AppRoutes
import app.core.SessionStore
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import app.remote.ApiSuccessResponse
import app.remote.NotificationRegistrar
import retrofit2.await
import app.utils.AppUtils
import kotlin.coroutines.cancellation.CancellationException

class AuthenticationFlow(
    private val fragment: RTWebViewFragment,
    private val dialog: Dialog
) {

    suspend fun run() {
        val dataStoreManager = fragment.appDataStore
        val loyaltyConfigFlow = dataStoreManager.appVersionRepo
        // first() takes only the current stored value and stops collecting, so later config
        // changes do not affect this run; a null value makes both version checks false and leads
        // to the plain status check.
        val appConfig = loyaltyConfigFlow.first()

        // The same login context integer from resources is sent with every request below.
        val loginCtx = fragment.resources.getInteger(R.integer.loginCtx)

        if (appConfig?.appConfig?.appLoginType?.version == 4L) {
            // V4 login flow
            val rtService = NotificationRegistrar.rtService
            // A missing saved refresh token is passed on as null.
            val token = SessionStore.prefs.getString("refresh_auth_token", null)
            val androidId = AppUtils.getAndroidId(fragment.requireContext())
            val osVersion = Build.MODEL
            val osType = Build.VERSION.RELEASE.toString()
            val serviceVersion = "2023072003"
            val appVersion = "42.00.05"
            val offsetId = OffsetDateTime.now(ZoneId.systemDefault()).offset.toString()
            // The offset loses its colon, e.g. +05:30 becomes +0530 and -04:00 becomes -0400; UTC
            // prints as Z and stays Z.
            val timezoneOffset = offsetId.replace(":", "")

            // Errors from this await are not caught in this branch; they reach the caller of run,
            // and the dialog and page stay as they are.
            val response = rtService.refreshToken(
                token,
                androidId,
                loginCtx,
                serviceVersion,
                appVersion,
                osVersion,
                osType,
                timezoneOffset,
            ).await()

            val authData = response.data
            val token2 = authData?.token
            val refreshToken = authData?.refreshToken

            // If data or token is null, the previous value is kept.
            token2?.let { AppRoutes.pendingRoute = it.toString() }
            // The whole response data is saved even when the token above was null.
            SessionStore.saveTokenData(response.data)
            dialog.cancel()
            RTWebViewFragment.reload(fragment, true)
        } else {
            // V3 and other login flows
            val isV3 = appConfig?.appConfig?.appLoginType?.version == 3L

            // Both branches only build a call for their endpoint; it is awaited inside the try
            // below, so errors from either are handled the same way.
            val result = if (isV3) {
                val rtService = fragment.rtService.rtService
                val androidId = android.provider.Settings.Secure.getString(
                    fragment.requireActivity().contentResolver,
                    "android_id"
                )
                val model = android.os.Build.MODEL
                val serviceVersion = "2023072003"
                val appVersion = "42.00.05"
                val osType = android.os.Build.VERSION.RELEASE.toString()
                val offsetId = OffsetDateTime.now(ZoneId.systemDefault()).offset.toString()
                val timezoneOffset = offsetId.replace(":", "")

                rtService.checkAuthenticationStatusV3(
                    androidId, loginCtx, serviceVersion, appVersion, model, osType, timezoneOffset,
                )
            } else {
                val rtService = fragment.rtService.rtService
                val androidId = android.provider.Settings.Secure.getString(
                    fragment.requireActivity().contentResolver,
                    "android_id"
                )
                val model = android.os.Build.MODEL
                val serviceVersion = "2023072003"
                val appVersion = "42.00.05"
                val osType = android.os.Build.VERSION.RELEASE.toString()
                val offsetId = OffsetDateTime.now(ZoneId.systemDefault()).offset.toString()
                val timezoneOffset = offsetId.replace(":", "")

                rtService.checkAuthenticationStatus(
                    androidId, loginCtx, serviceVersion, appVersion, model, osType, timezoneOffset,
                )
            }

            // On any failure the dialog closes and the page is not reloaded.
            try {
                val checkAuthResponse = result.await()
                val authData = checkAuthResponse.checkAuthenticationData
                // The auth data is saved before branching, so it stays stored even if the later
                // authenticate call does not succeed.
                SessionStore.saveAuthDataJson(authData)

                // Version 3 always takes this path whatever newUser says; other versions take it
                // only for a new user.
                if (authData.newUser || isV3) {
                    // New user or V3 login — save the token, cancel dialog, reload
                    val token = authData.authToken
                    AppRoutes.pendingRoute = token

                    // For example, a version 3 login with showLoginAlert and newUser both false
                    // goes to saveCheckAuthData; if either flag is true, saveNewUserAuth is used.
                    if (authData.showLoginAlert || authData.newUser) {
                        SessionStore.saveNewUserAuth(authData)
                    } else {
                        SessionStore.saveCheckAuthData(authData)
                    }
                    dialog.cancel()
                    RTWebViewFragment.reload(fragment, true)
                } else {
                    // Existing user flow — call authenticate with email
                    val rtService = fragment.rtService.rtService
                    val email = authData.email
                    val androidId = android.provider.Settings.Secure.getString(
                        fragment.requireActivity().contentResolver,
                        "android_id"
                    )
                    val model = android.os.Build.MODEL
                    val serviceVersion = "2023072003"
                    val appVersion = "42.00.05"
                    val osType = android.os.Build.VERSION.RELEASE.toString()
                    val offsetId = OffsetDateTime.now(ZoneId.systemDefault()).offset.toString()
                    val timezoneOffset = offsetId.replace(":", "")

                    // authenticate returns a wrapped response rather than a call, so its outcome
                    // is checked by type instead of awaited.
                    val authResult = rtService.authenticate(
                        email, androidId, serviceVersion, appVersion, model, osType, loginCtx, timezoneOffset,
                    )

                    // A non-success result stores nothing and leaves the page as it is.
                    if (authResult is ApiSuccessResponse) {
                        // Extract token from authData
                        val token = (authResult.body as Authentication).authenticationData.token
                        AppRoutes.pendingRoute = token
                        SessionStore.saveAuthentication(
                            (authResult.body as Authentication).authenticationData
                        )
                    }

                    // The dialog closes whether or not authentication succeeded, but the page
                    // reloads only on success.
                    dialog.cancel()
                    if (authResult is ApiSuccessResponse) RTWebViewFragment.reload(fragment, true)
                }
            } catch (e: Exception) {
                // A failed request closes the dialog; a cancelled coroutine stays cancelled
                dialog.cancel()
                if (e is CancellationException) throw e
            }
        }
    }
}
