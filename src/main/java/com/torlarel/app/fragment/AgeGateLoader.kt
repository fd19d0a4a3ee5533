/*
 * Returns the age gate of the first app version the DataStore emits, or null.
 */
package com.torlarel.app.fragment

import com.torlarel.app.model.AppVersion
import kotlinx.coroutines.flow.first

suspend fun AgeGateFragment.loadAgeGate(): AppVersion.AgeGate? {
    val version = dataStoreManager.appVersionRepo.first()

    return version?.ageGate
}
