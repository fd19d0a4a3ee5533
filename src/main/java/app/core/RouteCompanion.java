package app.core;

/**
 * Holder for NavRoute.Companion; has no members.
 */
public final class RouteCompanion {
}
