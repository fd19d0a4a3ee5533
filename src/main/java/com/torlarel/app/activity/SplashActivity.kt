/*
 * Gates entry to the app from the splash screen: after the location-settings check it asks the
 * server for the app version, then either offers an in-app update or authenticates the device and
 * loads session data before opening NavigationBaseActivity. Control passes from onCreate to
 * checkLocationSettings, then to splashVersionCheck, and from there to checkAppUpdate or
 * SplashInitCoroutine. splashInit picks one of three authentication paths and ends in
 * loadSessionData when it succeeds. retryCount, read from resources in onCreate, goes into every
 * authentication request, and AppRoutes.pendingRoute receives the token. Location updates run
 * between onResume and onPause, and the header request reads coordinates from them.
 */
package com.torlarel.app.activity

import app.util.AnalyticsEvents
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.instabug.library.Instabug
import com.torlarel.app.R
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.HeaderBaseData
import com.torlarel.app.model.LoyaltyUserCard
import com.torlarel.app.model.User
import app.core.AppRoutes
import app.core.DialogHelper
import app.core.DialogCallback
import helpers.ExecutorFactory
import app.core.SessionStore as v6SessionStore
import java.time.OffsetDateTime
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.launch
import location.LocationManager
import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import app.remote.TorlarelApi
import retrofit2.await
import android.net.ConnectivityManager
import app.media2.SystemConnectivityChecker
import storage.AppDataStore

class SplashActivity : InjectedComponentActivity() {

    /**
     * rtService carries every network call here: version, refresh, status check, authenticate,
     * user, action, header and loyalty card.
     */
    @Inject lateinit var rtService: TorlarelApi
    @Inject lateinit var dataStoreManager: AppDataStore
    @Inject lateinit var locationManager: LocationManager
    /**
     * Whatever the location-settings screen returns, the version check runs, so the splash goes on
     * whatever the user chose.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        splashVersionCheck()
    }
    /**
     * Receives the result of the Play immediate-update flow. Any result other than RESULT_OK, such
     * as a cancel, shows the update dialog; on RESULT_OK nothing happens here.
     */
    val updateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            DialogHelper.showAppVersionUpdateDialog(this)
        }
    }
    /**
     * Set in onCreate, which the lifecycle runs before onResume reads it.
     */
    lateinit var appUpdateManager: AppUpdateManager

    companion object {
        /**
         * Starting value of retryCount until onCreate replaces it with the resource value.
         */
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Paired with mobileLoadingFlowComplete, which runs only at the end of loadSessionData
        // after navigation has started.
        ExecutorFactory.mobileLoadingFlowSplash()
        val youtubeProgressBar = findViewById<ProgressBar>(R.id.progress_bar_custom)
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        // The colouring coroutine is bound to lifecycleScope, so it is cancelled with the
        // activity; the let skips it when the layout has no such bar.
        lifecycleScope.launch {
            youtubeProgressBar?.let { ProgressColorCoroutine(this@SplashActivity, it).invoke(this) }
        }
        // Set before the location check starts, so every authentication request sent later carries
        // the resource value.
        retryCount = resources.getInteger(R.integer.check_app_retry_count)
        // The version check waits for the location-settings flow and runs either from this
        // callback or from loginLauncher's result.
        locationManager.checkLocationSettings(this, loginLauncher) {
            splashVersionCheck()
        }
    }

    // Offers the immediate in-app update, falling back to the update dialog
    fun checkAppUpdate() {
        // A separate manager from the appUpdateManager field; the update flow here starts from its
        // own info task.
        val updateManager: AppUpdateManager =
            AppUpdateManagerFactory.create(this@SplashActivity)
        val appUpdateInfoTask = updateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                updateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    updateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            } else {
                DialogHelper.showAppVersionUpdateDialog(this@SplashActivity)
            }
        }
        appUpdateInfoTask.addOnFailureListener {
            DialogHelper.showAppVersionUpdateDialog(this@SplashActivity)
        }
    }

    /**
     * Can run more than once: from location setup, from the permission result and from the cancel
     * action of the connection-error dialog.
     */
    fun splashVersionCheck() {
        lifecycleScope.launch {
            try {
                rtService.version().await().also {
                    if (it.isAppOutdated()) {
                        // An outdated app that is not the task root and was opened by the
                        // launcher's MAIN intent just finishes, so the user goes back to the task
                        // that is already running instead of getting a second update prompt.
                        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                            intent.action?.equals(Intent.ACTION_MAIN) == true
                        ) {
                            finish()
                            return@launch
                        }
                        checkAppUpdate()
                    } else {
                        SplashInitCoroutine(this@SplashActivity).invoke(this)
                    }
                }
            } catch (e: Exception) {
                DialogHelper.showErrorDialog(
                    this@SplashActivity,
                    getString(R.string.retry_msg)
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For request code 0, location updates restart and the version check runs again.
        if (requestCode == 0) {
            locationManager.startUpdates()
            lifecycleScope.launch {
                splashVersionCheck()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Location updates run between onResume and onPause, so coordinates for the header request
        // come from the active session, also after the location-settings screen returns.
        locationManager.startUpdates()
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            // Resume an immediate update that was already started
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    updateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
        }
    }

    var retryCount = DEFAULT_INT

    /**
     * The login type version picks the path: 4 refreshes the stored session token, 3 uses the V3
     * status check and any other value, null included, uses the plain status check. For example, a
     * null appVersion gives a null versionId and goes to checkAuthenticationStatus.
     */
    suspend fun splashInit(appVersion: AppVersion?) {
        val versionId = appVersion?.appConfig?.appLoginType?.version
        if (versionId == 4L) {
            dataStoreManager.run {
                try {
                    // Sends the stored session token, ANDROID_ID, retryCount, fixed build strings,
                    // device model, OS release and the UTC offset with its colon removed: "+05:30"
                    // becomes "+0530", while a zero offset prints as "Z" and stays "Z".
                    val res = rtService.refreshToken(
                        v6SessionStore.getSessionToken(),
                        Settings.Secure.getString(
                            this@SplashActivity.contentResolver,
                            Settings.Secure.ANDROID_ID
                        ),
                        retryCount,
                        "2023072003",
                        "42.00.05",
                        Build.MODEL,
                        Build.VERSION.RELEASE.toString(),
                        OffsetDateTime.now(ZoneId.systemDefault())
                            .let { dateTime ->
                                dateTime.offset
                                    .toString()
                            }.replace(":", "")
                    ).await()
                    val userId = ""
                    // The refresh response token may be null; the route then keeps its previous
                    // value, and toString gives the Instabug token the text "null".
                    res.data?.token?.let { AppRoutes.pendingRoute = it.toString() }
                    // The token data is stored before the user is identified for Instabug and
                    // analytics.
                    v6SessionStore.saveTokenData(res.data)
                    setInstabugUserAttributes(userId, res.data?.token.toString())
                    AnalyticsEvents.identifyUser(
                        userId,
                        retryCount,
                        Settings.Secure.getString(
                            this@SplashActivity.contentResolver,
                            Settings.Secure.ANDROID_ID
                        ),
                        appVersion?.appConfig?.platformTitle
                    )
                    // Runs only after a refresh without exceptions. Anything thrown here or inside
                    // loadSessionData reaches the catch and the connection-error check.
                    loadSessionData(appVersion)
                } catch (e: Exception) {
                    showConnectionError()
                }
            }
        } else {
            val deviceUid = Settings.Secure.getString(
                this@SplashActivity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // Worked out once and shared by whichever status call is picked below.
            val offset = OffsetDateTime.now(ZoneId.systemDefault())
                .let {
                    it.offset.toString()
                }.replace(":", "")
            // Only builds the retrofit Call. The request goes out at await inside the try, so
            // network failures land in the catch.
            val call = if (versionId == 3L) {
                rtService.checkAuthenticationStatusV3(
                    deviceUid,
                    retryCount,
                    "2023072003",
                    "42.00.05",
                    Build.MODEL,
                    Build.VERSION.RELEASE.toString(),
                    offset
                )
            } else {
                rtService.checkAuthenticationStatus(
                    deviceUid,
                    retryCount,
                    "2023072003",
                    "42.00.05",
                    Build.MODEL,
                    Build.VERSION.RELEASE.toString(),
                    offset
                )
            }
            try {
                val res = call.await()
                // The raw status data is stored before the branch, whichever path follows.
                v6SessionStore.saveAuthDataJson(res.checkAuthenticationData)
                // A new user, or login type 3 even for an existing user, takes the token straight
                // from the status check. Any other case needs a separate authenticate call with
                // the returned email.
                if (res.checkAuthenticationData.newUser ||
                    appVersion?.appConfig?.appLoginType?.version == 3L
                ) {
                    AppRoutes.pendingRoute = res.checkAuthenticationData.authToken
                    // A login alert or a new user stores the data through saveNewUserAuth;
                    // otherwise through saveCheckAuthData.
                    if (res.checkAuthenticationData.showLoginAlert || res.checkAuthenticationData.newUser)
                        v6SessionStore.saveNewUserAuth(res.checkAuthenticationData)
                    else
                        v6SessionStore.saveCheckAuthData(res.checkAuthenticationData)
                    setInstabugUserAttributes(
                        res.checkAuthenticationData.userId,
                        res.checkAuthenticationData.authToken
                    )
                    AnalyticsEvents.identifyUser(
                        res.checkAuthenticationData.userId,
                        retryCount,
                        Settings.Secure.getString(
                            this@SplashActivity.contentResolver,
                            Settings.Secure.ANDROID_ID
                        ),
                        appVersion?.appConfig?.platformTitle
                    )
                    loadSessionData(appVersion)
                } else {
                    try {
                        // Returns a wrapped response instead of throwing on an error reply. Here
                        // retryCount comes after the OS release, unlike in the status-check calls.
                        val auth = rtService.authenticate(
                            res.checkAuthenticationData.email,
                            Settings.Secure.getString(
                                contentResolver,
                                Settings.Secure.ANDROID_ID
                            ),
                            "2023072003",
                            "42.00.05",
                            Build.MODEL,
                            Build.VERSION.RELEASE.toString(),
                            retryCount,
                            OffsetDateTime.now(ZoneId.systemDefault()).offset.toString().replace(":", "")
                        )
                        // Only a success response continues to session loading. Any other result
                        // shows the retry error dialog.
                        when (auth) {
                            is ApiSuccessResponse -> {
                                auth.body.authenticationData.let {
                                    AppRoutes.pendingRoute = it.token
                                    v6SessionStore.saveAuthentication(it)
                                    setInstabugUserAttributes(it.userId, it.token)
                                    AnalyticsEvents.identifyUser(
                                        it.userId,
                                        retryCount,
                                        Settings.Secure.getString(
                                            this@SplashActivity.contentResolver,
                                            Settings.Secure.ANDROID_ID
                                        ),
                                        appVersion?.appConfig?.platformTitle
                                    )
                                }
                                loadSessionData(appVersion)
                            }
                            else -> DialogHelper.showErrorDialog(
                                this@SplashActivity,
                                getString(R.string.retry_msg)
                            )
                        }
                    } catch (e: Exception) {
                        showConnectionError()
                    }
                }
            } catch (e: Exception) {
                showConnectionError()
            }
        }
    }

    /**
     * Fetches the user, records session_start, loads header data, then the loyalty card when the
     * app has a loyalty type, and finally opens the navigation screen. A failed user fetch shows a
     * dialog, but the steps after it still run.
     */
    suspend fun loadSessionData(appVersion: AppVersion?) {
        val userResult = rtService.getUser()
        if (userResult is ApiSuccessResponse) {
            userResult.body.also {
                v6SessionStore.saveUser(it)
            }
        } else {
            DialogHelper.showErrorDialog(
                this@SplashActivity,
                (userResult as ApiErrorResponse<*>).message
            )
        }
        // Uses await, so a failure throws into the caller's catch, which leads to the
        // connection-error check.
        rtService.saveAction("session_start", "Android", null, null).await()
        // Coordinates come from the updates started in onResume and are sent as strings.
        val mHeaderResponse = rtService.getUserHeader(
            locationManager.getLatitude().toString(),
            locationManager.getLongitude().toString(), null
        )
        // A failed header request changes nothing, and AppRoutes.headerData keeps whatever it held
        // before.
        if (mHeaderResponse is ApiSuccessResponse) {
            mHeaderResponse.body.also {
                AppRoutes.headerData = it.data as HeaderBaseData
            }
        }
        // Runs only when featuresData.loyaltyType is neither null nor empty. Code 405 marks
        // loyalty as logged out; other errors leave the flag unchanged.
        if (!appVersion?.featuresData?.loyaltyType.isNullOrEmpty()) {
            val loyaltyUserCardResult = rtService.getLoyaltyUserCard()
            if (loyaltyUserCardResult is ApiSuccessResponse) {
                loyaltyUserCardResult.body.also {
                    dataStoreManager.saveLoyaltyUserCard(it.data as LoyaltyUserCard)
                    v6SessionStore.setLoyaltyLogged(true)
                }
            } else if (loyaltyUserCardResult is ApiErrorResponse) {
                if (loyaltyUserCardResult.code == 405) {
                    v6SessionStore.setLoyaltyLogged(false)
                }
            }
        }
        // Passes on the deep-link data and the notification extras. The notification id is copied
        // only when it is not empty, while the other extras are copied even when they are null.
        val i = Intent(this@SplashActivity, NavigationBaseActivity::class.java).apply {
            data = intent.data
            val fcmUserAppNotificationId =
                intent.getStringExtra("fcm_user_app_notification_id")
            if (fcmUserAppNotificationId?.isNotEmpty() == true)
                putExtra("fcm_user_app_notification_id", fcmUserAppNotificationId)
            putExtra("fcm_body", intent.getStringExtra("fcm_body"))
            putExtra("fcm_message", intent.getStringExtra("fcm_message"))
            putExtra("fcm_app_subject", intent.getStringExtra("fcm_app_subject"))
            putExtra("fcm_route_type", intent.getStringExtra("fcm_route_type"))
            putExtra("fcm_route", intent.getStringExtra("fcm_route"))
        }
        startActivity(i)
        // finish takes the splash off the back stack, so Back from the navigation screen does not
        // return here.
        finish()
        ExecutorFactory.mobileLoadingFlowComplete()
    }

    /**
     * Attaches the user id, token, application id and ANDROID_ID to Instabug reports.
     */
    private fun setInstabugUserAttributes(userId: String, token: String) {
        Instabug.setUserAttribute("USER_ID", userId)
        Instabug.setUserAttribute("AUTH_TOKEN", token)
        Instabug.setUserAttribute("APPLICATION_ID", "com.example.client.android.app.sample")
        Instabug.setUserAttribute(
            "DEVICE_UID",
            Settings.Secure.getString(
                this@SplashActivity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        )
    }

    /**
     * The dialog appears only when the checker reports no connection; when connected, the method
     * shows nothing.
     */
    fun showConnectionError() {
        if (!SystemConnectivityChecker(getSystemService(ConnectivityManager::class.java), 1).isConnected())
            DialogHelper.showStyledDialog(
                this@SplashActivity,
                R.drawable.mdi_wifi_off,
                "We hit a snag!",
                "Sorry, we\u2019re experiencing a communication error at this time. Please try again.",
                "Try Again",
                "Dismiss",
                object : DialogCallback {
                    // onConfirm leaves through the back-press handling, and onCancel starts the
                    // whole version check again.
                    override fun onConfirm() {
                        @Suppress("DEPRECATION")
                        super@SplashActivity.onBackPressed()
                    }
                    override fun onCancel() =
                        splashVersionCheck()
                }
            )
    }

    /**
     * Stopped here to match the start in onResume, so updates run only while the activity is in
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        locationManager.stopUpdates()
    }

}
