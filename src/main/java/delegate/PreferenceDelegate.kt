package delegate

import prefs.PrefDelegate
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Kotlin property kept in the SDK's preferences under one key (prefs.PrefDelegate does the
 * reading and writing); a set of ints is kept as a set of their decimal strings.
 */
class PreferenceDelegate<T>(private val preference: PrefDelegate) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val value = preference.getValue(property, thisRef)
        if (preference.defaultValue is Set<*> && value is Set<*>) {
            return value.mapNotNullTo(LinkedHashSet<Int>()) { (it as? String)?.toIntOrNull() ?: (it as? Int) } as T
        }
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val stored: Any? = if (value is Set<*>) value.mapTo(LinkedHashSet<String>()) { it.toString() } else value
        preference.setValue(property, stored)
    }
}
