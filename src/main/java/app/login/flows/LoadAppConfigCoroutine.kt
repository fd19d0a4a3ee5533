/*
 * Reads the first value emitted by the fragment's app-version flow and returns its app config, or
 * null when that value is null.
 */
package app.login.flows

import kotlinx.coroutines.flow.first
import com.torlarel.app.login.v2.LoginSignUpMainFragment
import com.torlarel.app.model.AppVersion

private suspend fun loadAppConfigCoroutine(fragment: LoginSignUpMainFragment): AppVersion.AppConfig? {
    val version = fragment.dataStoreManager.appVersionRepo.first()
    return version?.appConfig
}
