/*
 * Turns a nullable list of named values into a string-keyed map, with the "ff" entry handled
 * according to an integer config type. Type 0 drops "ff", type 1 rewrites its value through
 * ViewUtils3, and type 2 moves its array elements into an "experiments" array as text. Every
 * branch drops entries with null names and ends in toFlagMap, and a null list always gives an
 * empty map.
 */
package app.config3

import tasks2.ConditionalPropertyParcel
import app.telemetry.NamedValue
import app.util.ViewUtils3
import json.JsonTextConverter
import org.json.JSONArray

@Suppress("LocalVariableName")
abstract class ConfigMaps internal constructor() {

    abstract fun refresh()

    companion object {

        @JvmField
        var settings: ConditionalPropertyParcel? = null

        @JvmStatic
        fun buildFlagMap(
            configType: Int,
            namedValues: ArrayList<NamedValue>?,
        ): Map<String, Any?> {
            when (configType) {
                // Type 0 only filters, so it needs no copy of the caller's list.
                0 -> return when (namedValues) {
                    null -> emptyMap()
                    else -> namedValues
                        .filter { it.name != "ff" }
                        .filter { it.name != null }
                        .toFlagMap()
                }

                1 -> {
                    // Types 1 and 2 copy the list before removing or adding entries, so the
                    // caller's list keeps its size and order, and a null list returns early
                    // through the elvis.
                    val copy = namedValues
                        ?.let { ArrayList(it) }
                        ?: return emptyMap()

                    // Replace the "ff" array with its object form.
                    val ff = copy.find { it.name == "ff" }
                    // find takes only the first "ff". The rewritten entry is appended last, so
                    // toFlagMap's last-write-wins gives it the "ff" value over any later
                    // duplicate.
                    if (ff != null) {
                        copy.remove(ff)

                        // The cast throws if the value is null or not a JSONArray.
                        val jsonString = ViewUtils3
                            .keyValueArrayToJson(
                                ff.value as JSONArray
                            )

                        copy += NamedValue("ff", jsonString)
                    }

                    return copy
                        .filter { it.name != null }
                        .toFlagMap()
                }

                2 -> {
                    val copy = namedValues
                        ?.let { ArrayList(it) }
                        ?: return emptyMap()

                    // Move the "ff" entries into "experiments" as text.
                    val ff = copy.find { it.name == "ff" }
                    if (ff != null) {
                        copy.remove(ff)

                        // Append to an existing "experiments" entry,
                        // or add a new one.
                        val experiments = copy
                            .find { it.name == "experiments" }

                        // Each element must be a JSON object, or getJSONObject throws a
                        // JSONException.
                        val experimentsArray = ff.value as JSONArray
                        // Appends to the existing entry's JSONArray in place. For example, two
                        // "ff" objects plus one existing experiment leave three elements, the last
                        // two as converted text.
                        if (experiments != null) {
                            for (i in 0 until experimentsArray.length()) {
                                val experimentObject = experimentsArray
                                    .getJSONObject(i)

                                val experimentsArrayString = JsonTextConverter
                                    .convert(experimentObject)

                                (experiments.value as JSONArray)
                                    .put(experimentsArrayString)
                            }
                        } else {
                            val jsonArray = JSONArray()

                            for (i in 0 until experimentsArray.length()) {
                                val experimentObject = experimentsArray
                                    .getJSONObject(i)

                                val experimentsArrayString = JsonTextConverter
                                    .convert(experimentObject)

                                jsonArray.put(experimentsArrayString)
                            }

                            copy += NamedValue(
                                "experiments", jsonArray
                            )
                        }
                    }

                    return copy
                        .filter { it.name != null }
                        .toFlagMap()
                }

                else -> return namedValues
                    ?.filter { it.name != null }
                    ?.toFlagMap()
                    ?: emptyMap()
            }
        }

        // mutableMapOf keeps insertion order. A duplicate name keeps its first position but the
        // last value. Every caller filters out null names first, so the !! does not throw.
        private fun Iterable<NamedValue>.toFlagMap(): MutableMap<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            forEach {
                map[it.name!!] = it.value
            }

            return map
        }
    }
}
