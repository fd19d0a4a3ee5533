/*
 * Shape styles, each tied to a lower-case type string. At class load the static block builds a
 * lookup map from those strings to constants, and ShapeTypeCompanion.fromType reads that map.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ShapeType {
    DEFAULT("default"),
    ROUNDED_FLOATING("floating"),
    BUBBLE_ACTIVE_STATE("bubble_active"),
    FILLED_HIGHLIGHTED_STATE("filled_highlight"),
    BUBBLE_ABOVE("bubble_above");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final ShapeTypeCompanion Companion = new ShapeTypeCompanion();

    static final Map<String, ShapeType> map;

    private final String type;

    static {
        ShapeType[] shapeTypes = values();
        int capacity = kotlin.collections.MapsKt.mapCapacity(shapeTypes.length);
        // For five constants the computed capacity is below 16, so the map starts with a capacity
        // of 16.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<String, ShapeType> byType = new LinkedHashMap<>(initialCapacity);
        for (ShapeType shapeType : shapeTypes) {
            // The types are distinct, so no entry overwrites another; a repeated type would keep
            // only the later constant.
            byType.put(shapeType.type, shapeType);
        }
        map = byType;
    }

    ShapeType(String type) {
        this.type = type;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
