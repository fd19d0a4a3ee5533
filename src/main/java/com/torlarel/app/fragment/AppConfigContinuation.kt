package com.torlarel.app.fragment

import com.torlarel.app.model.AppVersion
import kotlinx.coroutines.flow.first

// Reads the stored app version once and returns its app config, if any.
internal suspend fun AppConfigContinuation(fragment: RedeemFragment) =
    (fragment.appDataStore.appVersionRepo.first() as AppVersion?)?.appConfig
