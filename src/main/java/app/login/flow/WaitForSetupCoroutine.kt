/*
 * Suspends until the app-version flow emits once and returns that value, which may be null.
 */
package app.login.flow

import com.torlarel.app.login.LoginSignUpActivity
import com.torlarel.app.model.AppVersion
import kotlinx.coroutines.flow.first

suspend fun LoginSignUpActivity.WaitForSetupCoroutine(): AppVersion? {
    val repository = dataStoreManager.appVersionRepo
    return repository.first()
}
