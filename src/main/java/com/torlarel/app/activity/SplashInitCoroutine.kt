/*
 * Fetches the app version from the remote service and spreads it out. It saves the version to the
 * data store and writes JSON copies of it, its config, integrations and loyalty config to shared
 * preferences. It copies colors and feature labels into AppRoutes and stores the sorted feature
 * lists. It then continues the splash through splashInit if location permission is already held,
 * or asks for that permission, first showing a rationale dialog when Android advises one. Any
 * response that is not a success shows a connection error instead.
 */
package com.torlarel.app.activity

import android.content.Context
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.model.Feature
import app.core.SessionStore as AppPreferences
import app.core.AppRoutes
import app.core.DialogHelper as DialogUtils
import app.core.DialogCallback
import kotlinx.coroutines.CoroutineScope
import app.remote.ApiSuccessResponse
import app.remote.NotificationRegistrar
import java.util.Comparator
import java.util.Locale
import java.util.Optional
import java.util.stream.Collectors

class SplashInitCoroutine(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.rtService
        val rtService = NotificationRegistrar.rtService
        // The Settings.Secure "android_id" key yields the device's Android ID, which is sent as
        // the device key.
        val deviceKey = Settings.Secure.getString(activity.contentResolver, "android_id")
        val appReponse = rtService.checkAppVersion(deviceKey, "Android", activity.retryCount, "42.00.05")
        if (appReponse is ApiSuccessResponse<*>) {
            // With a null data field, the reads below stay null-safe, and Gson writes the string
            // "null" for each null object it serializes.
            val appVersion = (appReponse.body as BaseResponse2<*>).data as AppVersion?
            activity.dataStoreManager.saveAppVersion(appVersion)
            val appVersionJson = Gson().toJson(appVersion)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            val editor = AppPreferences.prefs.edit()
            editor.putString("appversiondata", appVersionJson)
            editor.apply()
            val appConfigJson = Gson().toJson(appVersion?.appConfig)
            val editor2 = AppPreferences.prefs.edit()
            editor2.putString("APPCONFIG", appConfigJson)
            editor2.apply()
            val integrationsJson = Gson().toJson(appVersion?.integrations)
            val editor4 = AppPreferences.prefs.edit()
            editor4.putString("Integrations", integrationsJson)
            editor4.apply()
            AppRoutes.errorMessage = appVersion?.appConfig?.settingTitle
            appVersion?.keys
            val loyaltyConfigJson = Gson().toJson(appVersion?.loyaltyConfig)
            val editor6 = AppPreferences.prefs.edit()
            editor6.putString("json_loyalty_config_id", loyaltyConfigJson)
            editor6.apply()
            val dataStore = activity.dataStoreManager
            dataStore.saveLoyaltyConfig(appVersion?.loyaltyConfig)
            val primary = appVersion?.colors?.primary
            // A color is overwritten only when present, so a missing one keeps whatever AppRoutes
            // held before.
            if (primary != null) {
                AppRoutes.primaryColor = primary
            }
            val secondary = appVersion?.colors?.secondary
            if (secondary != null) {
                AppRoutes.secondaryColor = secondary
            }
            // A null list becomes an empty one, so the sort, the loop and the JSON below run
            // without null checks.
            val primery = Optional.ofNullable(appVersion?.featuresData?.primary).orElseGet { ArrayList() }
            // The list is sorted by uniqueSortId in ascending order, so ids 3, 1, 2 become 1, 2,
            // 3. The stream sort is stable, so equal ids keep the server's order.
            val primery2 = primery.stream().sorted(Comparator.comparingInt<Feature> { it.uniqueSortId }).collect(Collectors.toList())
            val secondry = Optional.ofNullable(appVersion?.featuresData?.secondary).orElseGet { ArrayList() }
            val secondry2 = secondry.stream().sorted(Comparator.comparingInt<Feature> { it.uniqueSortId }).collect(Collectors.toList())
            val feature = AppRoutes.primaryColor
            // Secondary features fill the labels whose key occurs in the feature name.
            for (feature1 in secondry2) {
                // The second component is the name tested below, and the fifth is the value
                // assigned.
                val _feautreName = feature1.component2()
                val _featureValue = feature1.component5()
                val featureName = _feautreName?.lowercase(Locale.ROOT)
                // Names are lowercased with Locale.ROOT, so "Store_Nav" also matches. Keys are
                // tested in this fixed order and the first match wins: "support_rewards" sets only
                // welcomeMessage. Because the list is sorted, a later feature matching the same
                // key overwrites an earlier one, so the highest uniqueSortId wins.
                if (!featureName.isNullOrEmpty() && featureName.contains("store_nav")) {
                    AppRoutes.headerTitle = _featureValue
                } else {
                    val featureName2 = _feautreName?.lowercase(Locale.ROOT)
                    if (!featureName2.isNullOrEmpty() && featureName2.contains("support")) {
                        AppRoutes.welcomeMessage = _featureValue
                    } else {
                        val featureName3 = _feautreName?.lowercase(Locale.ROOT)
                        if (!featureName3.isNullOrEmpty() && featureName3.contains("reward")) {
                            AppRoutes.footerText = _featureValue
                        } else {
                            val featureName4 = _feautreName?.lowercase(Locale.ROOT)
                            if (!featureName4.isNullOrEmpty() && featureName4.contains("game")) {
                                AppRoutes.buttonLabel = _featureValue
                            } else {
                                val featureName5 = _feautreName?.lowercase(Locale.ROOT)
                                if (!featureName5.isNullOrEmpty() && featureName5.contains("carwash")) {
                                    AppRoutes.successMessage = _featureValue
                                } else {
                                    val featureName6 = _feautreName?.lowercase(Locale.ROOT)
                                    if (!featureName6.isNullOrEmpty() && featureName6.contains("share")) {
                                        AppRoutes.headerSubtitle = _featureValue
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Both sorted lists are stored as JSON arrays in the private TORLAREL_PREF file. An
            // empty list is written as "[]".
            val featuresEditor = activity.getSharedPreferences("TORLAREL_PREF", Context.MODE_PRIVATE).edit()
            val gson = Gson()
            featuresEditor.putString("PRIMARY_FEATURES", gson.toJson(primery2))
            featuresEditor.putString("SECONDARY_FEATURES", gson.toJson(secondry2))
            featuresEditor.apply()
            // 0 is PackageManager.PERMISSION_GRANTED. Only when the permission is already granted
            // does the splash continue here with the freshly fetched version.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                activity.splashInit(appVersion)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                DialogUtils.showConfirmDialog(
                    "Location Request",
                    "Location information is required to show nearby discounts and validate redeems.",
                    activity,
                    object : DialogCallback {
                        override fun onConfirm() {
                            // The outcome arrives in the activity's onRequestPermissionsResult
                            // with request code 0.
                            ActivityCompat.requestPermissions(activity, arrayOf("android.permission.ACCESS_FINE_LOCATION"), 0)
                        }
                        override fun onCancel() {}
                    }
                )
            } else {
                // This asks directly, with no explanation, using the same request code 0 as the
                // dialog path.
                ActivityCompat.requestPermissions(activity, arrayOf("android.permission.ACCESS_FINE_LOCATION"), 0)
            }
        } else {
            activity.showConnectionError()
        }
    }
}
