/*
 * Builds a login screen whose texts, colors, visibility and keyboard type all come from a stored
 * loyalty configuration, then runs the login request chain. onCreateView reads the saved
 * AppVersion and LoyaltyConfig once and hands them to the click and editor listeners it attaches.
 * performLogin checks the two inputs and calls one of two login endpoints. It then loads header
 * data and either reports success to LoginViewModel or loads the user card, refreshes the token
 * and navigates. Results are shared through AppRoutes and SessionStore, and every lateinit
 * dependency must be assigned before the view is created.
 */
package app.login

import app.core.AppRoutes
import app.core.DialogHelper
import app.core.EditorActionListener
import app.core.RouteType
import app.core.Screen
import app.core.SessionStore
import app.list2.ItemClickListener
import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import app.remote.NotificationRegistrar
import app.ui.binding.ToolbarScreenBinding
import location.LocationManager
import viewmodel.LoginViewModel
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import com.torlarel.app.R
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.login.LoginSignUpActivity
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.model.CheckAuthenticationData
import com.torlarel.app.model.Feature
import com.torlarel.app.model.HeaderBaseData
import com.torlarel.app.model.LoyaltyConfig
import com.torlarel.app.model.LoyaltyUserCard
import storage.AppDataStore
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import retrofit2.await

/**
 * Needed for the lambda casts given to ViewModelLazy and for the casts of response bodies to
 * generic BaseResponse2 types.
 */
@Suppress("UNCHECKED_CAST")
class LoginFragment : LoyaltyBaseFragment() {

    /**
     * Read in onCreateView and performLogin; using it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataStoreManager: AppDataStore

    /**
     * The view model is resolved on the first access to value, which happens only in the
     * LoginSignUpActivity branch of performLogin.
     */
    private val viewModelLazy = ViewModelLazy<LoginViewModel>(
        LoginViewModel::class,
        LoyaltyViewModelLambda(this, 0) as () -> androidx.lifecycle.ViewModelStore,
        LoyaltyViewModelLambda(this, 2) as () -> androidx.lifecycle.ViewModelProvider.Factory,
        LoyaltyViewModelLambda(this, 1) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )

    /**
     * Both must be set before performLogin runs, since it calls the API through rtService and
     * reads coordinates from locationManager.
     */
    lateinit var rtService: NotificationRegistrar
    lateinit var locationManager: LocationManager

    /**
     * Assigned in onCreateView, so performLogin may only run after the view exists.
     */
    lateinit var binding: ToolbarScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.toolbar_screen, container, false)
        binding = ToolbarScreenBinding.bindLogin(view)

        // The cast assumes the avatar background is a GradientDrawable; any other drawable type
        // throws ClassCastException.
        val gradientDrawable: GradientDrawable = binding.avatarView.background as GradientDrawable
        gradientDrawable.setColor(Color.parseColor(AppRoutes.primaryColor))

        // runBlocking waits for the first emission of each stored flow. When nothing is saved the
        // result is null, so every loyaltyConfig?.x below yields null.
        val appVersion = runBlocking(EmptyCoroutineContext) { dataStoreManager.appVersionRepo.first() } as AppVersion?
        val loyaltyConfig = runBlocking(EmptyCoroutineContext) { dataStoreManager.loyaltyConfigRepo.first() } as LoyaltyConfig?

        binding.actionView.visibility = if (loyaltyConfig?.advancedWebview == false) View.VISIBLE else View.GONE
        // The two views are mutually exclusive only when advancedWebview is set: with a null
        // config or a null flag, null == false and null == true are both false, so both views are
        // GONE.
        binding.footerLayout.visibility = if (loyaltyConfig?.advancedWebview == true) View.VISIBLE else View.GONE

        binding.avatarView.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor))
        (binding.avatarView as android.widget.Button).text = loyaltyConfig?.loginButton
        // The same listener class is created with indices 0, 1 and 2 for three links, each sharing
        // the loaded loyaltyConfig.
        binding.avatarView.setOnClickListener(LoyaltyLinkClickListener(this, loyaltyConfig, 0))

        (binding.titleView as android.widget.TextView).text = loyaltyConfig?.loginButton
        // performLogin turns off titleView's clickability while the request runs. Its click
        // listener and the PIN field's editor action both receive the appVersion and loyaltyConfig
        // read above.
        binding.titleView.setOnClickListener(ItemClickListener(this, appVersion, loyaltyConfig, 8))
        (binding.subtitleView as android.widget.EditText).setOnEditorActionListener(
            EditorActionListener(
                this,
                appVersion,
                loyaltyConfig,
                1
            )
        )

        // The forgotPassword text appears on two views with separate listeners. With no config or
        // no text, both views are hidden.
        if (loyaltyConfig?.forgotPassword != null) {
            (binding.iconView as android.widget.TextView).setTextColor(Color.parseColor(AppRoutes.primaryColor))
            (binding.iconView as android.widget.TextView).text = loyaltyConfig.forgotPassword
            binding.iconView.setOnClickListener(LoyaltyLinkClickListener(this, loyaltyConfig, 1))

            (binding.menuView as android.widget.TextView).setTextColor(Color.parseColor(AppRoutes.primaryColor))
            (binding.menuView as android.widget.TextView).text = loyaltyConfig.forgotPassword
            binding.menuView.setOnClickListener(LoyaltyLinkClickListener(this, loyaltyConfig, 2))
        } else {
            binding.iconView.visibility = View.GONE
            binding.menuView.visibility = View.GONE
        }

        (binding.closeView as android.widget.TextView).text = loyaltyConfig?.loginSubject
        (binding.valueView as android.widget.TextView).text = loyaltyConfig?.loginBody
        (binding.captionView as android.widget.TextView).text = loyaltyConfig?.loginSubject
        (binding.badgeView as android.widget.TextView).text = loyaltyConfig?.loginBody
        (binding.contentLayout as com.google.android.material.textfield.TextInputLayout).hint = loyaltyConfig?.loginCardInput
        (binding.dateView as com.google.android.material.textfield.TextInputLayout).hint = loyaltyConfig?.loginPinInput

        // Each input field gets its own listener instance, distinguished by index 0 or 1.
        binding.leadingView.setOnClickListener(RegistrationErrorClearListener(this, 0))
        binding.subtitleView.setOnClickListener(RegistrationErrorClearListener(this, 1))

        (binding.dateView as com.google.android.material.textfield.TextInputLayout).visibility =
            if (loyaltyConfig?.passwordField?.hidden == true) {
                // Only an explicit hidden == true hides the PIN layout; a missing config or flag
                // leaves it visible.
                View.GONE
            } else {
                View.VISIBLE
            }

        // The nullable-receiver equals returns false for null, so a missing keyboard type falls to
        // the password branch. With ignoreCase, a value such as "PIN" also selects the numeric
        // keyboard.
        if (loyaltyConfig?.loginKeyboardType.equals("pin", ignoreCase = true)) {
            (binding.leadingView as android.widget.EditText).inputType = InputType.TYPE_CLASS_NUMBER
            (binding.subtitleView as android.widget.EditText).inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            (binding.subtitleView as android.widget.EditText).inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        return binding.root
    }

    /**
     * Touches views, so it must run in a coroutine on the main thread after onCreateView.
     * routeLabel 3 inside a LoginSignUpActivity selects the authenticate endpoint; any other case
     * uses loginLoyalty.
     */
    suspend fun performLogin(routeLabel: Long?, loyaltyConfig: LoyaltyConfig?) {

        // Defaults to false when the config or field is missing, which lets an empty PIN pass
        // validation.
        val pass = loyaltyConfig?.passwordField?.required ?: false

        var success = true
        // Both checks run before returning, so both empty-field errors can appear at once.
        if ((binding.leadingView as android.widget.EditText).text.toString().isEmpty()) {
            (binding.contentLayout as com.google.android.material.textfield.TextInputLayout).error = "Field cannot be empty"
            success = false
        }
        if ((binding.subtitleView as android.widget.EditText).text.toString().isEmpty() && pass) {
            (binding.dateView as com.google.android.material.textfield.TextInputLayout).error = "Field cannot be empty"
            success = false
        }
        if (!success) return

        // The finally block cancels the dialog whether the call returns or throws.
        val progressDialog = DialogHelper.createProgressDialog(activity)
        binding.titleView.isClickable = false
        val result = try {
            if (routeLabel != null && routeLabel == 3L && activity is LoginSignUpActivity) {
            rtService.rtService.loginLoyaltyAuthenticate((binding.leadingView as android.widget.EditText).text.toString(), (binding.subtitleView as android.widget.EditText).text.toString())
        } else {
            rtService.rtService.loginLoyalty((binding.leadingView as android.widget.EditText).text.toString(), (binding.subtitleView as android.widget.EditText).text.toString())
        }
        } finally {
            progressDialog.cancel()
        }

        when (result) {
            is ApiSuccessResponse -> {
                binding.titleView.isClickable = true
                // The same condition as the endpoint choice decides whether the response body is
                // read as CheckAuthenticationData. Its token is stored in AppRoutes.pendingRoute
                // and SessionStore.
                if (routeLabel != null && routeLabel == 3L && activity is LoginSignUpActivity) {
                    val authData = (result.body as CheckAuthenticationData)
                    AppRoutes.pendingRoute = authData.authToken
                    SessionStore.saveCheckAuthData(authData)
                    SessionStore.saveAuthDataJson(authData)
                }

                // Sends the current coordinates as strings. On any non-success result, headerData
                // keeps its previous value.
                val result1 = rtService.rtService.getUserHeader(
                    locationManager.getLatitude().toString(),
                    locationManager.getLongitude().toString(),
                    null
                )

                when (result1) {
                    is ApiSuccessResponse -> {
                        val response2: BaseResponse2<HeaderBaseData> =
                            result1.body as BaseResponse2<HeaderBaseData>
                        AppRoutes.headerData = response2.data
                    }
                    else -> {

                    }
                }

                // The sign-up host gets Pair(true, null) posted to loginResult and returns, so the
                // card fetch, token refresh and navigation below are skipped.
                if (activity is LoginSignUpActivity) {
                    val param1 = true
                    val param = null
                    val LiveData = (viewModelLazy.value as LoginViewModel).loginResult
                    val pair = Pair(param1, param)
                    LiveData.setValue(pair)
                    return
                } else {
                    val result2 = rtService.rtService.getLoyaltyUserCard()

                    when (result2) {
                        is ApiSuccessResponse -> {
                            // The logged flag is set before the card is saved, whatever the card
                            // data holds.
                            SessionStore.setLoyaltyLogged(true)
                            val response2: BaseResponse2<LoyaltyUserCard> =
                                result2.body as BaseResponse2<LoyaltyUserCard>
                            val data = response2.data
                            dataStoreManager.saveLoyaltyUserCard(data)

                            // Any exception from the refresh is caught and ignored, so navigation
                            // below still happens.
                            try {
                                // Sends the stored refresh token, the device ANDROID_ID, the
                                // api_version resource, two fixed strings, the model and OS
                                // release. The UTC offset loses its colon, so "+05:30" becomes
                                // "+0530".
                                val tokenData = rtService.rtService.refreshToken(
                                    SessionStore.prefs.getString("refresh_auth_token", null),
                                    Settings.Secure.getString(
                                        requireContext().getContentResolver(),
                                        "android_id"
                                    ),
                                    this@LoginFragment.getResources().getInteger(R.integer.api_version),
                                    "2023072003",
                                    "42.00.05",
                                    Build.MODEL,
                                    Build.VERSION.RELEASE.toString(),
                                    OffsetDateTime.now(ZoneId.systemDefault())
                                        .getOffset().toString()
                                        .replace(":", "")
                                ).await()

                                // pendingRoute is only replaced when the response carries a token;
                                // otherwise its previous value is kept.
                                tokenData.data?.token?.let { AppRoutes.pendingRoute = it.toString() }

                                // Passed as is, so a response without data hands null to
                                // saveTokenData.
                                SessionStore.saveTokenData(tokenData.data)

                            } catch (e: Exception) {
                            }
                        }
                        is ApiErrorResponse -> {
                            // Only a 405 clears the logged flag; other error codes leave it
                            // unchanged.
                            if (result2.code == 405) {
                                SessionStore.setLoyaltyLogged(false)
                            }
                        }

                        else -> {

                        }
                    }
                }

                // Navigation happens only when the host is a NavigationBaseActivity. With a
                // pageId, one back-stack entry is popped when more than one exists (a count of 1
                // pops nothing) before routing to that page. Without a pageId, the POINT_REWARD
                // screen opens.
                if (loyaltyConfig?.pageId != null) {
                    if (requireActivity().supportFragmentManager.backStackEntryCount > 1) {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                    (activity as? NavigationBaseActivity)?.routeFeature(
                        Feature("", loyaltyConfig.pageId ,
                            RouteType.PAGE.routeType, -1, loyaltyConfig.title.toString())
                    )
                } else {
                    (activity as? NavigationBaseActivity)?.openScreen(Screen.POINT_REWARD)
                }
            }
            else -> {

                // A single-space error puts both layouts in the error state without a visible
                // message. The button is re-enabled so the user can retry.
                binding.titleView.isClickable = true
                (binding.dateView as com.google.android.material.textfield.TextInputLayout).error = " "
                (binding.contentLayout as com.google.android.material.textfield.TextInputLayout).error = " "
                return
            }

        }

    }


}
