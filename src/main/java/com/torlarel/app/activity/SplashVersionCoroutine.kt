/*
 * Continues the splash from cached state: it reads the app version last saved in the data store
 * once and hands it, possibly null, to splashInit.
 */
package com.torlarel.app.activity

import com.torlarel.app.model.AppVersion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class SplashVersionCoroutine(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dataStoreManager = activity.dataStoreManager
        val appVersion = dataStoreManager.appVersionRepo.first() as AppVersion?
        activity.splashInit(appVersion)
    }
}
