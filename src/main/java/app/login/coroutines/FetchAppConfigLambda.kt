/*
 * Suspends for the app version repository's first value and returns its app config, or null when
 * that value is null.
 */
package app.login.coroutines

import com.torlarel.app.login.v3.LoginLandingFragment
import com.torlarel.app.model.AppVersion
import kotlinx.coroutines.flow.first

internal suspend fun LoginLandingFragment.fetchAppConfig(): AppVersion.AppConfig? {
        val versionData = dataSource.appVersionRepo.first()
        return versionData?.appConfig
    }
