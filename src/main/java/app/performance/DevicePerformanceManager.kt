/*
 * Keeps a device performance class (-1 unset, 0 LOW, 1 AVERAGE, 2 HIGH by its labels) in
 * preferences and mirrors it into CoreSettings, then sets the share of logs kept from per-class
 * trimming percentages. initDevicePerformanceClass drives the flow: when N2_2.r() is non-null and
 * the DEVICE_PERFORMANCE_CLASS flag is set, it reapplies the stored class, tries per-device
 * override lists, falls back to the device's own class, and applies trimming. Otherwise it removes
 * every related key and resets trimming to 1.0. Override lists are int sets stored under
 * preference keys.
 */
package app.performance

import core.CoreManager
import core.CorePreferences
import common.CoreSettings
import app.wrapper.AppContextProvider as ContextProvider
import delegate.PreferenceDelegate
import app.util.ErrorLogger
import com.google.android.gms.internal.measurement.N2_2
import prefs.PreferenceDelegates
import org.json.JSONArray
import org.json.JSONException
import android.app.ActivityManager
import java.util.LinkedHashSet

/**
 * Classifies the device's performance class and sets the share of logs that is kept for it.
 */
object DevicePerformanceManager {

    /**
     * Default -1 means no class is stored yet.
     */
    private val devicePerformanceClassPreference: PreferenceDelegate<Int> =
        PreferenceDelegates.create(-1, "ibg_device_performance_class_value")
    private var storedDevicePerformanceClass by devicePerformanceClassPreference

    /**
     * Default 1.0 keeps every log until a percentage is stored.
     */
    private val lowTrimmingPercentagePreference: PreferenceDelegate<Float> =
        PreferenceDelegates.create(1.0f, "ibg_low_trimming_percentage")
    private var lowDevicesTrimmingPercentage by lowTrimmingPercentagePreference

    private val averageTrimmingPercentagePreference: PreferenceDelegate<Float> =
        PreferenceDelegates.create(1.0f, "ibg_average_trimming_percentage")
    private var averageDevicesTrimmingPercentage by averageTrimmingPercentagePreference

    /**
     * Computes and stores the device class from an override or from the device itself,
     * or clears it when the feature is off.
     */
    fun initDevicePerformanceClass() {
        when {
            N2_2.r() != null &&
                CorePreferences.getInstance().getBoolean("DEVICE_PERFORMANCE_CLASS", false) -> {
                // Pushes a stored class into CoreSettings first, so settings match preferences
                // even when no later step replaces it.
                if (getDevicePerformanceClass() > -1) updateDevicePerformanceClass(getDevicePerformanceClass())
                // Detection from CorePreferences(context, 13) runs only when no override matched
                // and a context exists; otherwise the earlier class stays.
                if (!applyDeviceClassOverride()) ContextProvider.getContext()?.let { context: android.content.Context ->
                    updateDevicePerformanceClass(CorePreferences(context, 13).getDeviceClass())
                }
                // Reads the class after the steps above, so trimming uses its final value.
                applyTrimmingPercentage(
                    lowTrimmingPercentage = lowDevicesTrimmingPercentage,
                    averageTrimmingPercentage = averageDevicesTrimmingPercentage,
                    deviceClass = getDevicePerformanceClass(),
                )
            }
            else -> clearDevicePerformanceClass()
        }
    }

    fun applyTrimmingPercentage(lowTrimmingPercentage: Float, averageTrimmingPercentage: Float, deviceClass: Int) {
        val trimmingPercentage = when (deviceClass) {
            // Only LOW and AVERAGE are trimmed; HIGH, unset and any other value keep all logs
            // (1.0).
            0 -> lowTrimmingPercentage
            1 -> averageTrimmingPercentage
            else -> 1.0F
        }

        CoreSettings.getInstance().logsTrimmingPercentage = trimmingPercentage
        // The label comes from the stored class, not the deviceClass argument, so the two can
        // differ when a caller passes another class.
        val displayClass = when (getDevicePerformanceClass()) {
            0 -> "LOW"
            1 -> "AVERAGE"
            2 -> "HIGH"
            else -> "UNDEFINED"
        }
        ErrorLogger.logDebug(
            "IBG-Core",
            "Device has been classified as $displayClass, ${(trimmingPercentage * 100).toInt()}% of logs are being saved.",
        )
    }

    fun clearDevicePerformanceClass() {
        // Resets the in-memory setting and the delegate to -1 before the same key is removed
        // below.
        updateDevicePerformanceClass(-1)
        CorePreferences.getInstance()?.remove("ibg_device_performance_class_value")
        CorePreferences.getInstance()?.remove("ibg_low_devices_performance_class")
        CorePreferences.getInstance()?.remove("ibg_average_devices_performance_class")
        CorePreferences.getInstance()?.remove("ibg_high_devices_performance_class")
        CorePreferences.getInstance()?.remove("ibg_low_trimming_percentage")
        CorePreferences.getInstance()?.remove("ibg_average_trimming_percentage")
        // Logging goes back to keeping everything once the per-class percentages are gone.
        CoreSettings.getInstance().logsTrimmingPercentage = 1.0f
        CorePreferences.getInstance()?.clearFeatureState("DEVICE_PERFORMANCE_CLASS")
    }

    fun updateDevicePerformanceClass(deviceClass: Int) {
        CoreManager.getInstance()
        CoreSettings.getInstance()
        CoreSettings.getInstance().apply {
            devicePerformanceClass = deviceClass
        }
        // Both the live setting and the persisted preference get the same value.
        storedDevicePerformanceClass = deviceClass
    }

    fun getDevicePerformanceClass(): Int {
        return storedDevicePerformanceClass
    }

    /**
     * Lists are checked in order LOW, AVERAGE, HIGH, so a device listed in several gets the lowest
     * class; returns true only on a match.
     */
    fun applyDeviceClassOverride(): Boolean {
        // Without a context no override applies, and the caller's fallback detection is also
        // skipped.
        val context = ContextProvider.getContext() ?: return false
        val activityManager =
            context.getSystemService("activity") as ActivityManager
        val clazz = when {
            CorePreferences.matchesCurrentDevice(
                getPresidedDevices("ibg_low_devices_performance_class"),
            ) -> 0

            CorePreferences.matchesCurrentDevice(
                getPresidedDevices("ibg_average_devices_performance_class"),
            ) -> 1

            CorePreferences.matchesCurrentDevice(
                getPresidedDevices("ibg_high_devices_performance_class"),
            ) -> 2

            else -> -1
        }

        return if (clazz > -1) {
            updateDevicePerformanceClass(clazz)
            val className = when (clazz) {
                0 -> "LOW"
                1 -> "AVERAGE"
                2 -> "HIGH"
                else -> "UNDEFINED"
            }
            ErrorLogger.logVerbose("IBG-Core", "Device class value has been overridden, Device class: $className")
            true
        } else {
            false
        }
    }

    /**
     * Reads every entry of the array as an int, keeping their order.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun toIntSet(list: JSONArray): LinkedHashSet<Int> {
        // Duplicates are dropped and first-seen order kept: [3, 1, 3] gives {3, 1}; a non-integer
        // entry makes getInt throw JSONException.
        val devices = LinkedHashSet<Int>()
        for (i in 0 until list.length()) {
            devices.add(list.getInt(i))
        }
        return devices
    }

    /**
     * Reads the set of devices stored under [key].
     */
    @JvmStatic
    fun getPresidedDevices(key: String): Set<Int> {
        // A new delegate is made on each call, and a missing key yields an empty set, which
        // matches no override.
        val presidedDevices: Set<Int> by PreferenceDelegates.create(
            emptySet<Int>(),
            key,
        )
        return presidedDevices
    }

    /** Stores a set of devices under [key]. */
    @JvmStatic
    fun setPresidedDevices(key: String, devices: Set<Int>) {
        var presidedDevices: Set<Int> by PreferenceDelegates.create(
            emptySet<Int>(),
            key,
        )
        // The assignment writes through the delegate to the preference under key.
        presidedDevices = devices
    }
}
