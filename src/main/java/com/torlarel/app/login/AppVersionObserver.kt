package com.torlarel.app.login

import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.core.SessionStore
import app.login.flow.WaitForSetupCoroutine
import com.torlarel.app.model.User
import databinding.ActivityLoginSignUpBinding
import viewmodel.loginStartDestination

/**
 * What LoginSignUpActivity's start needs: its views, the inflated login graph and the nav host
 * that shows it, and where to go when no app config is stored (offline) or the user is already
 * signed in (home).
 */
class AppVersionObserver(
    val container: ActivityLoginSignUpBinding,
    val graph: NavGraph,
    val navHostFragment: NavHostFragment,
    val offlineHandler: () -> Unit,
    val homeHandler: () -> Unit
)

/**
 * Waits for the app version the splash stored, then starts the login graph on the first screen of
 * its login type. Without a stored version the offline handler runs; a session that is already
 * signed in goes home.
 */
suspend fun LoginSignUpActivity.startFlowWithTag(observer: AppVersionObserver) {
    val appVersion = WaitForSetupCoroutine()
    if (appVersion == null) {
        observer.offlineHandler()
        return
    }
    observer.graph.startDestination = loginStartDestination(appVersion.appConfig?.appLoginType?.version, appVersion.appConfig?.introEnabled)
    observer.navHostFragment.navController.graph = observer.graph
    if (SessionStore.prefs.getBoolean("logged", false) && !SessionStore.isNewUser()) {
        observer.homeHandler()
    }
}

/** The user saved by an earlier sign-in, or null when none is stored. */
fun LoginSignUpActivity.readCachedUserInfo(): User? =
    SessionStore.prefs.getString("json_user_id", null)?.let { SessionStore.getUser() }
