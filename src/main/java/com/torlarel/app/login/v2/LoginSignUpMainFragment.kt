/*
 * Runs a sign-in screen whose controls send navigation and keyboard requests to the host activity,
 * which must implement LoginSignUpHandler. The field's go action starts performLogin, which sends
 * device and build data to authenticate while a progress dialog shows. After a successful login it
 * stores the token and authentication data. It then fetches and stores the app version and the
 * user, and, when a loyalty type is set, the loyalty card and header data, before handing off to
 * home navigation. Login, version and user failures show an error dialog and end the flow, while
 * loyalty and header failures are passed over.
 */
package com.torlarel.app.login.v2

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.bridge.BaseInjectFragment
import app.core.AppRoutes.headerData
import app.core.AppRoutes.pendingRoute
import app.core.AppRoutes.primaryColor
import app.core.DialogHelper
import app.core.SessionStore.getUser
import app.core.SessionStore.prefs
import app.core.SessionStore.saveAuthentication
import app.core.SessionStore.saveUser
import app.core.SessionStore.setLoyaltyLogged
import handler.LoginSignUpHandler
import app.remote.NotificationRegistrar
import app.core.AppTracker
import app.ui.binding.DetailBinding2
import location.LocationManager
import app.util.AnalyticsEvents
import com.google.gson.Gson
import com.torlarel.app.R
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.model.LoyaltyUserCard
import com.torlarel.app.model.User
import app.remote.ApiErrorResponse
import com.torlarel.app.network.ApiResponse
import app.remote.ApiSuccessResponse
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import storage.AppDataStore

class LoginSignUpMainFragment : BaseInjectFragment(18) {

    lateinit var binding: DetailBinding2
    /**
     * Set in onAttach from the host activity, and null before that; every navigation and keyboard
     * request goes through it with a safe call.
     */
    private var loginSignUpHandler: LoginSignUpHandler? = null

    // Holds the shared API client in its own rtService property
    @Inject lateinit var rtService: NotificationRegistrar
    /**
     * Read only for the latitude and longitude sent with the header request after login.
     */
    @Inject lateinit var locationManager: LocationManager
    /**
     * Supplies the cached app config read when the view is built, and receives the app version and
     * loyalty card saved after login.
     */
    @Inject lateinit var dataStoreManager: AppDataStore

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // An activity that does not implement the interface makes the cast throw, and the
            // exception is rethrown with a message naming that activity.
            loginSignUpHandler = activity as LoginSignUpHandler
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement LoginSignUpHandler")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_login_signup_main, container, false)

        binding = DetailBinding2.bind(view)

        // The button background must be a GradientDrawable for this cast to succeed; its fill
        // becomes the primaryColor string as parsed by Color.parseColor, which throws on text it
        // cannot parse.
        val layerDrawable = binding.firstView.background
        val gradientDrawable = layerDrawable as GradientDrawable
        gradientDrawable.setColor(Color.parseColor(primaryColor))

        binding.firstView.setOnClickListener {
            loginSignUpHandler?.navigateToLoginEmailFragment()
        }

        // Blocks until the data store emits its first app version or ends without one; with
        // nothing stored, appConfig is null and the four texts below are set to null.
        val appConfig: AppVersion.AppConfig? = runBlocking {
            dataStoreManager.appVersionRepo.firstOrNull()?.appConfig
        }
        (binding.bodyView as TextView).text = appConfig?.signinTitle
        (binding.iconView as TextView).text = appConfig?.signinCopy
        (binding.headerView as TextView).setHint(appConfig?.signinInput)
        (binding.firstView as TextView).text = appConfig?.signinButton

        (binding.bodyView as TextView).compoundDrawables[1].setColorFilter(Color.parseColor(primaryColor), PorterDuff.Mode.SRC_IN);

        (binding.headerView as TextView).setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_NEXT) {
                // Because && binds tighter than ||, this branch matches either an Enter key-down
                // event or the next action; both only hide the keyboard and consume the event.
                loginSignUpHandler?.hideKeyboard()
                return@OnEditorActionListener true
            } else if (actionId == EditorInfo.IME_ACTION_GO) {
                // Runs in the fragment's lifecycle scope, so the login coroutine is cancelled when
                // the fragment is destroyed; the field text is passed exactly as typed.
                lifecycleScope.launch {
                    performLogin((binding.headerView as TextView).text.toString())
                }
                return@OnEditorActionListener true
            } else {
                // Returning false leaves every other action to the system's default handling.
                return@OnEditorActionListener false
            }
        })

        (binding.footerText as View).setOnClickListener {
            loginSignUpHandler?.navigateToForgotPasswordEmailFragment()
        }

        // This view and secondView below both open the same signup screen.
        binding.titleView.setOnClickListener{
            loginSignUpHandler?.navigateToSignupFragment()
        }

        (binding.secondView as View).setOnClickListener {
            loginSignUpHandler?.navigateToSignupFragment()
        }

        return binding.root
    }

    /**
     * Hides the keyboard and opens dialogs between its suspending network calls, so it needs the
     * main thread; requireActivity and requireContext throw if the fragment is detached when they
     * run.
     */
    suspend fun performLogin(loginText: String) {
        val view = requireActivity().currentFocus
        view?.let { v ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
        val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
        // The version code comes from an integer resource, while the version name below comes from
        // the installed package info.
        val versionCode = resources.getInteger(R.integer.version_code)

        val manager = requireActivity().packageManager
        val info: PackageInfo
        try {
            info = manager.getPackageInfo(requireActivity().packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // Without package info there is no version name for the version check, so login stops
            // before any request is sent.
            DialogHelper.showErrorDialog(context,"Failed to load your information. Try again later")
            return
        }
        val versionName = info.versionName
        AppTracker.sendTrack()

            // The finally block cancels the dialog whether authenticate returns or throws; an
            // exception still propagates out of performLogin.
            val dialog = DialogHelper.createProgressDialog(activity)
            val response = try {
                // The last argument is the device's current UTC offset with the colon removed, so
                // +05:30 becomes +0530; a zero offset prints as Z and passes through unchanged.
                rtService.rtService.authenticate(
                    loginText,
                    deviceId,
                    "2023072003",
                    "42.00.05",
                    Build.MODEL,
                    Build.VERSION.RELEASE.toString(),
                    versionCode,
                    OffsetDateTime.now(ZoneId.systemDefault()).offset.toString().replace(":", "")
                )
            } finally {
                dialog.cancel()
            }
        when(response) {
            is ApiSuccessResponse -> {
                 val user = response.body
                 // The token is put in pendingRoute before saveAuthentication stores the whole
                 // authentication data.
                 pendingRoute = user.authenticationData.token
                 saveAuthentication(user.authenticationData)

                 // The version check runs only after authentication is saved, so if this request
                 // fails the token is already stored when the error dialog appears.
                 val appVersionResponse = rtService.rtService.checkAppVersion(
                         Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID),
                         "Android",
                         versionCode,
                         versionName
                     )

                 val appVersion: AppVersion?
                 when (appVersionResponse) {
                     is ApiSuccessResponse -> {
                         appVersion = appVersionResponse.body.data
                         // The version is kept in several forms: in the data store, as full JSON
                         // under appversiondata, and with its config and integrations as separate
                         // JSON entries. Gson writes a null part as the text null.
                         dataStoreManager.saveAppVersion(appVersion)
                         val json = Gson().toJson(appVersion)
                         prefs.edit { putString("appversiondata", json) }
                         val data: AppVersion.AppConfig? = appVersion?.appConfig
                         val jsonfAPPCONFIG = Gson().toJson(data)
                         prefs.edit { putString("APPCONFIG", jsonfAPPCONFIG) }
                         val integrations = appVersion?.integrations
                         val jsonIntegration = Gson().toJson(integrations)
                         prefs.edit { putString("Integrations", jsonIntegration) }
                     }

                     else -> {
                         // Handle error
                         DialogHelper.showErrorDialog(activity,  "Cannot connect to internet. Try again later.")
                         return
                     }
                 }

                 val user1 = rtService.rtService.getUser()

                 when(user1){
                     is  ApiSuccessResponse->{
                         val user2 = user1.body
                         saveUser(user2)
                     }

                     else->{
                         // Any result other than success is treated as an ApiErrorResponse; its
                         // message is shown and navigation to home never happens.
                         val error = user1 as ApiErrorResponse<User>
                         DialogHelper.showErrorDialog(requireContext(),error.message)
                         return
                     }
                 }

                 // Loyalty and header data are fetched only when loyaltyType is a non-empty
                 // string; a null anywhere in the chain skips both.
                 if(appVersion?.featuresData?.loyaltyType?.isNotEmpty() == true){
                     val loyaltyService: ApiResponse<BaseResponse2<LoyaltyUserCard>> = rtService.rtService.getLoyaltyUserCard()


                     when(loyaltyService){
                         is ApiSuccessResponse->{
                             val data = loyaltyService.body.data
                             dataStoreManager.saveLoyaltyUserCard(data)
                             setLoyaltyLogged(true)
                         }
                         is ApiErrorResponse->{
                             // Only a 405 marks the user as logged out of loyalty; other errors
                             // and non-error results leave the flag as it was.
                             if(loyaltyService.code == 405){
                                 setLoyaltyLogged(false)
                             }
                         }

                         else -> {}
                     }

                     // Coordinates are sent as strings, with null for the third argument.
                     val response= rtService.rtService.getUserHeader(locationManager.getLatitude().toString(),locationManager.getLongitude().toString(),null)

                     when (response) {
                         is ApiSuccessResponse ->{
                             val homeData = response.body.data
                             // headerData is replaced only on success; on any other result it
                             // keeps its earlier value.
                             headerData = homeData
                         }
                         else -> null
                     }
                 }


                 // Navigation uses firstLogin from the authenticate response; the login event is
                 // then logged with the email read back through getUser.
                 loginSignUpHandler?.let { handler ->
                     handler.navigateToHomeAfterSignUp(user.authenticationData.firstLogin)

                     val currentUser = getUser()
                     val params = HashMap<String, String?>()
                     params["email"] = currentUser.userData.email
                     AnalyticsEvents.logEvent2("Login", params)
                 }
             }

            is ApiErrorResponse -> {
                 // A code of 40001 shows the connection message, 400 and 401 show the
                 // invalid-credentials string, and any other code shows a dialog with a null
                 // message.
                 when (response.code) {
                     40001 -> {
                          DialogHelper.showErrorDialog(activity, "Cannot connect to internet. Try again later.")
                     }
                     400, 401 -> {
                         val errorMessage = getString(R.string.string_invalid_credentials)
                         DialogHelper.showErrorDialog(activity,  errorMessage)
                     }
                     else -> {
                         DialogHelper.showErrorDialog(activity,  null)
                     }
                 }
            }

            else -> {}
        }

    }

}
