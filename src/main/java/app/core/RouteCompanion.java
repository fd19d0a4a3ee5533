package app.core;

/**
 * Holder for NavRoute.Companion: looks a NavRoute up by its route string.
 */
public final class RouteCompanion {
    /** The NavRoute whose route string this is, or null for an unknown route. */
    public final NavRoute fromNavRoute(String route) {
        return NavRoute.map.get(route);
    }
}
