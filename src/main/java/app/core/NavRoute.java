/*
 * Navigation routes, each carrying a route string, with a static map from string to constant that
 * RouteCompanion.fromNavRoute uses for lookups.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.enums.EnumEntriesKt;

import kotlin.collections.MapsKt;

import kotlin.enums.EnumEntries;

public enum NavRoute {
    LOCATION_SETTINGS("location_settings"),
    DIRECTION("direction");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final RouteCompanion Companion = new RouteCompanion();
    /**
     * Filled in the static block, which runs after the constants exist.
     */
    public static final Map<String, NavRoute> map;
    private final String route;

    static {
        NavRoute[] values = values();
        // mapCapacity(2) gives 3, which is raised to 16; the map keeps declaration order and one
        // entry per distinct route string.
        int capacity = MapsKt.mapCapacity(values.length);
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (NavRoute navRoute : values) {
            linkedHashMap.put(navRoute.route, navRoute);
        }
        map = linkedHashMap;
    }

    NavRoute(String str) {
        this.route = str;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getRoute() {
        return this.route;
    }
}
