/*
 * Passes the given credential straight to the fragment's performLogin.
 */
package app.login.flows

import com.torlarel.app.login.v2.LoginSignUpMainFragment

private suspend fun loginRetryCoroutine(
    fragment: LoginSignUpMainFragment,
    credential: String,
) {
    fragment.performLogin(credential)
}
