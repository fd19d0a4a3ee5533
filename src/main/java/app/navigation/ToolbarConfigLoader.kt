/*
 * Suspends to read appConfig from firstValue of the new toolbar's appVersionRepo, null when that
 * value is null.
 */
package app.navigation

import flow.FlowExtensions
import com.torlarel.app.customView.RTToolbarNew

suspend fun RTToolbarNew.loadAppConfig() =
    FlowExtensions.firstValue(dataStoreManager.appVersionRepo)?.appConfig
