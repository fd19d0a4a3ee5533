package viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.SessionStore
import com.torlarel.app.R

/**
 * Shared by LoginSignUpActivity and its login screens. stateLiveData tells the activity which
 * screen of the login graph to show with its title and help text; loginResult carries a finished
 * sign-in (success flag, phone number) from the OTP screens to the activity.
 */
class LoginViewModel : ViewModel() {

    /** A screen to navigate to (a destination or action id of login_nav_graph) with its texts. */
    data class LoginState(
        val actionId: Int,
        val bundle: Bundle?,
        val title: String?,
        val helpText: String?
    )

    private val state = MutableLiveData<LoginState>()

    val stateLiveData: LiveData<LoginState>
        get() = state

    val loginResult = MutableLiveData<Pair<Boolean, String?>>()

    /**
     * Reads the app config the splash stored and posts the first login screen of its login type:
     * 4 the phone sign-in with loyalty profile, 3 the landing screen, any other the email sign-in
     * (or the intro), by the graph's single-top action to it.
     */
    fun getConfig() {
        val config = SessionStore.getAppConfig() ?: return
        val loginData = config.appLoginData
        val version = config.appLoginType?.version
        val title = if (version == 4L) loginData?.enterPhoneNumberHeader else null
        val action = when (loginStartDestination(version, config.introEnabled)) {
            R.id.phoneLoginV4Fragment -> R.id.action_global_phoneLoginV4Fragment
            R.id.loginLandingFragment -> R.id.action_global_loginLandingFragment
            R.id.introFragment -> R.id.action_global_introFragment
            else -> R.id.action_global_loginSignUpMainFragment
        }
        state.postValue(LoginState(action, null, title, null))
    }
}

/**
 * The first screen of each login type: 4 phone sign-in with loyalty profile, 3 the landing screen,
 * else email sign-in, after the sign-up intro when the config has intro_enabled.
 */
fun loginStartDestination(loginTypeVersion: Long?, introEnabled: Boolean?): Int = when (loginTypeVersion) {
    4L -> R.id.phoneLoginV4Fragment
    3L -> R.id.loginLandingFragment
    else -> if (introEnabled == true) R.id.introFragment else R.id.loginSignUpMainFragment
}
