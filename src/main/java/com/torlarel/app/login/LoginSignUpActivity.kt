/*
 * Hosts the login and sign-up navigation graph and sends the user on to NavigationBaseActivity
 * once signed in. On creation it wires fragment injection, lays the content out under the status
 * bar, launches an app-version observer that receives the graph and the home handlers, and
 * registers a default-network callback that asks LoginViewModel for config. After that, LiveData
 * from the view model drives the screen: stateLiveData navigates and retitles the header, and
 * loginResult feeds the progress card. The navigation methods act on the stored NavController, and
 * back presses read the stored app config to block, confirm or allow leaving.
 */
package com.torlarel.app.login

import app.util.AnalyticsEvents
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.DialogHelper
import app.core.SessionStore
import app.remote.NotificationRegistrar
import databinding.ActivityLoginSignUpBinding
import storage.AppDataStore
import handler.LoginSignUpHandler
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torlarel.app.R
import com.torlarel.app.activity.InjectedComponentActivity
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.fragment.RouteListener
import com.torlarel.app.model.RouteInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.remote.ServiceHolder as AppRepository
import viewmodel.LoginViewModel

class LoginSignUpActivity : InjectedComponentActivity(2), RouteListener, LoginSignUpHandler {
    companion object {
        const val DEFAULT_FLAGS = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    @Inject
    lateinit var dataStoreManager: AppDataStore

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var rtService: NotificationRegistrar

    private val viewModel: LoginViewModel by viewModels()

    private var navController: NavController? = null

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so that fragments restored from savedInstanceState
        // during super.onCreate are already covered; passing true also covers nested child
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(LoginFragmentInjector(this), true)
        super.onCreate(savedInstanceState)
        val binding = ActivityLoginSignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These flags let the content draw behind the status bar, and the insets listener below
        // pads the root so the header stays clear of it.
        binding.root.systemUiVisibility = DEFAULT_FLAGS

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only top padding is kept, set to the status-bar height (a 24px bar gives 24px);
            // left, right and bottom are forced to 0, overriding any layout padding.
            binding.root.setPadding(0, statusBars.top, 0, 0)
            // Insets are returned unconsumed so child views still receive them.
            insets
        }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.loginNavHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        // Kept in the field because the navigation methods and the state observer use it after
        // onCreate returns.
        this.navController = navController
        val inflater = navController.navInflater
        // The inflated graph is not set on the controller here; it is handed to AppVersionObserver
        // together with the host fragment.
        val graph = inflater.inflate(R.navigation.login_nav_graph)
        binding.btnBack.setOnClickListener {
             onNavigateBack()
        }

        lifecycleScope.launch {
                startFlowWithTag(observer = AppVersionObserver(
                    container = binding,
                    graph = graph,
                    navHostFragment = navHostFragment,
                    offlineHandler = {
                        readCachedUserInfo()?.run {
                            // Reached only when readCachedUserInfo returns non-null; with no
                            // cached user the offline handler does nothing and the login screens
                            // remain.
                            navigateToHomeAfterSignUp()
                            return@AppVersionObserver
                        }
                    },
                    homeHandler = {
                        navigateToHomeAfterSignUp()
                    })
                )
        }
        binding.btnHelp.setOnClickListener {
            onOpenUrl("https://www.app.example/terms")
        }

        //listen for the default network becoming available
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // registerDefaultNetworkCallback needs API 24, so on older devices no callback exists and
        // networkCallback stays null, which onDestroy relies on to skip unregistering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val callback = object : ConnectivityManager.NetworkCallback() {
                // The system calls this on its own thread, right after registration if a default
                // network already exists and again for each new default network, so getConfig can
                // run several times.
                override fun onAvailable(network: Network) {
                    //check config and version and set initial fragment
                    viewModel.getConfig()
                }
            }
            // Stored so onDestroy can unregister the same instance.
            networkCallback = callback
            connectivityManager.registerDefaultNetworkCallback(callback)
        }

        // A finished sign-in (posted by the OTP and loyalty screens) shows the progress card and runs
        // LoginFlowCoroutine, which loads the user and goes home (ActionHandler's login branch).
        val progressCard = app.ui.binding.SpecialItemBinding(null as androidx.constraintlayout.widget.ConstraintLayout?, null, null,
            findViewById<android.widget.FrameLayout>(R.id.loginProgressCard), binding.tvTitle, null, null as androidx.appcompat.widget.Toolbar?)
        viewModel.loginResult.observe(this, app.bridge.FunctionObserverAdapter(0, app.bridge.ActionHandler(progressCard, 11, this)))

        // Each state both navigates to its actionId with its bundle and updates the header texts;
        // if navController is null the texts still change.
        viewModel.stateLiveData.observe(this) { state ->
            this@LoginSignUpActivity.navController?.navigate(state.actionId, state.bundle)
            binding.apply {
                tvTitle.text = state.title
                btnHelp.text = state.helpText
            }
        }
    }


    override fun onDestroy() {
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(it)
        }
        // Cleared so a repeated teardown cannot unregister the callback twice.
        networkCallback = null
        super.onDestroy()
    }

    override fun navigateToLoginEmailFragment() {
        navController?.navigate(R.id.loyaltySignInFragment)
    }

    override fun navigateToForgotPasswordEmailFragment() {
        navController?.navigate(R.id.recoveryEmailFragment)
    }

    override fun navigateToSignupFragment() {
        navController?.navigate(R.id.loyaltySignUpFragment)
    }

    override fun hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from.
        val view = currentFocus ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun navigateToHomeAfterSignUp(signedUp: Boolean) {
        val intent = Intent(this@LoginSignUpActivity, NavigationBaseActivity::class.java)
        intent.putExtra("user_signed_up", signedUp)
        // Set to true whatever signedUp is.
        intent.putExtra("show_rewards_sign_up", true)
        startActivity(intent)
        // Finishing removes the login screens, so back from home does not return here.
        finish()
    }

    override fun onRouteInfoSelected(route: RouteInfo) {
        //do nothing.
    }

    override fun onNavigateBack() {
        navController?.run {
            // With no current destination nothing is popped.
            if (this.currentDestination != null) {
                val currentDestinationId = this.currentDestination!!.id
                // Inclusive pop removes the current screen itself, returning to the one below it.
                this.popBackStack(currentDestinationId, true)
            }
        }
    }

    override fun onNavigateHome() {
        // finish() inside this call does not stop the method, so the login event below is still
        // logged.
        navigateToHomeAfterSignUp()
        // track the login event
        val currentUser = SessionStore.getUser()
        val sessionData = HashMap<String, String?>()
        sessionData["email"] = currentUser.userData.email
        AnalyticsEvents.logEvent2("Login", sessionData)
    }

    override fun onBackPressed() {
        // Blocks the calling thread until the repository emits its first value; an empty flow
        // gives null, which fails both version checks and falls through to the default back
        // behaviour.
        val config = runBlocking {
            dataStoreManager.appVersionRepo.firstOrNull()
        }
        val appLoginData = config?.appConfig?.appLoginData

        /**
         * With the loyalty profile flow, back navigation is blocked
         * on the sign-in and sign-up screens.
         */
        if (config?.appConfig?.appLoginType?.version == 4L) {
            val isSignFragmentVisible =
                navController?.currentDestination?.id == R.id.loyaltySignInFragment
            val isSignUpFragmentVisible =
                navController?.currentDestination?.id == R.id.loyaltySignUpFragment
            if (isSignFragmentVisible || isSignUpFragmentVisible) {
                // Returning without calling super swallows the back press.
                return
            }
        }


        // For version 3, leaving needs confirmation: the dialog's texts come from appLoginData,
        // and each is null if the config lacks it.
        if (config?.appConfig?.appLoginType?.version == 3L) {
            DialogHelper.showStyledDialog(
                this@LoginSignUpActivity,
                R.drawable.ic_warning_icon_red,
                appLoginData?.leaveSignUpSubject,
                appLoginData?.leaveSignUpDescription,
                appLoginData?.leaveSignUpContinue,
                appLoginData?.leaveSignUpLeave,
                object : app.core.DialogCallback {
                    // Confirming keeps the user on the current screen.
                    override fun onConfirm() {
                        // no-op
                    }
                    override fun onCancel() {
                        // Calls the superclass handler directly, so this override and its dialog
                        // are not run again.
                        super@LoginSignUpActivity.onBackPressed()
                    }
                }

            )
        } else {
            super.onBackPressed()
        }
    }



    override fun onOpenUrl(url: String) {
        navController?.run {
            // The URL travels as a Safe Args argument to the web-view destination; the action must
            // be valid from the current destination or navigate throws.
            navigate(LoginSignFragmentDirections.loginLoyaltyToWebView(url))
        }
    }
}
