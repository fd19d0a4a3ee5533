/*
 * Suspends for the app version repository's first value, returned as Any?.
 */
package app.login.coroutines

import com.torlarel.app.login.v3.RecoveryEmailFragment
import kotlinx.coroutines.flow.first

internal suspend fun RecoveryEmailFragment.recoveryEmailLoad(): Any? = appDataStore.appVersionRepo.first()
