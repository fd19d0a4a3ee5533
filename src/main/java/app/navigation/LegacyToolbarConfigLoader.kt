/*
 * Suspends to read appConfig from firstValue of the toolbar's appVersionRepo, null when that value
 * is null.
 */
package app.navigation

import flow.FlowExtensions
import com.torlarel.app.customView.RTToolbar

suspend fun RTToolbar.loadAppConfig() =
    FlowExtensions.firstValue(dataStoreManager.appVersionRepo)?.appConfig
