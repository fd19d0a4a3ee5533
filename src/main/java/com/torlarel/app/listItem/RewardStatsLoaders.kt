package com.torlarel.app.listItem

import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.LoyaltyConfig
import kotlinx.coroutines.flow.firstOrNull
import storage.AppDataStore

/** The stored loyalty config, null when none was saved. */
suspend fun AppDataStore.loadLoyaltyConfig(): LoyaltyConfig? = loyaltyConfigRepo.firstOrNull()

/** The config of the stored app version, null when no version or config was saved. */
suspend fun AppDataStore.loadAppConfig(): AppVersion.AppConfig? = appVersionRepo.firstOrNull()?.appConfig

/** The app config the game headers read: the one of the stored app version. */
suspend fun AppDataStore.loadAppConfigForGames(): AppVersion.AppConfig? = appVersionRepo.firstOrNull()?.appConfig
