/*
 * Returns the RouteType whose string matches, or null when none does.
 */
package app.core;

public final class RouteTypeCompanion {
    public static RouteType fromRouteType(String str) {
        return RouteType.map.get(str);
    }
}
