package com.torlarel.app.fragment

import com.torlarel.app.model.AppVersion
import Pj.l

// Reads the stored app version once and returns its app config, if any.
internal suspend fun AppConfigContinuation(fragment: RedeemFragment) =
    (fragment.dataStoreManager.appVersionFlow.l() as AppVersion?)?.appConfig
