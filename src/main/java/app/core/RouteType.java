package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.ReleaseLogger;

import kotlin.collections.CollectionsKt;
import collections.MapUtils;

import enums.EnumEntries;

public enum RouteType {
    PAGE("page"),
    VIEW("view"),
    WEBSITE("website"),
    WEBSITE_EXTERNAL("external_website"),
    GAME_WEBSITE("game_website"),
    MODAL("modal"),
    DISCOUNT("discount"),
    SCANNER("scanner"),
    BACK("back"),
    PAYMENT("payment"),
    APP_RESET("app_reset"),
    APP_RESTART("app_restart"),
    SYSTEM("system"),
    PHONE("phone"),
    ORDERING("ordering"),
    API_TRIGGER("api_trigger");

    private static final EnumEntries ENTRIES = ReleaseLogger.enumEntries(values());
    public static final RouteTypeCompanion Companion = new RouteTypeCompanion();
    static final Map<String, RouteType> map;
    private final String routeType;

    static {
        Iterable<RouteType> entries = getEntries();
        // Sized from the entry count with a floor of 16, so the 16 types never force a rehash.
        int capacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object rs : entries) {
            // Keys are the wire strings such as "external_website", not the constant names;
            // duplicate strings would keep the last constant.
            linkedHashMap.put(((RouteType) rs).routeType, rs);
        }
        map = (Map) linkedHashMap;
    }

    RouteType(String str) {
        this.routeType = str;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getRouteType() {
        return this.routeType;
    }
}
