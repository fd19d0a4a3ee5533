package prefs

import android.content.SharedPreferences
import delegate.PreferenceDelegate

/** Makes Kotlin property delegates over the SDK's own preferences (PrefsProvider's "instabug" file). */
object PreferenceDelegates {
    @JvmStatic
    fun <T> create(defaultValue: T, key: String): PreferenceDelegate<T> {
        val stored: Any? = if (defaultValue is Set<*>) defaultValue.mapTo(LinkedHashSet<String>()) { it.toString() } else defaultValue
        return PreferenceDelegate(object : PrefDelegate(stored, key) {
            override fun getPrefs(): SharedPreferences? = PrefsProvider.getPreferences()
        })
    }
}
