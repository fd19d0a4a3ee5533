/*
 * Immutable routing target made of a route, a route type, payment details and free-form extra
 * data. Gson fills the final fields reflectively. Subclasses such as SpecialPreviewData and
 * LoyaltyUserCard.Config inherit these fields through this class.
 */
package com.torlarel.app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

public class RouteInfo {
    public static final int $stable = 8;

    @SerializedName("route")
    private final String route;

    @SerializedName("route_type")
    private final String routeType;

    /**
     * No annotation, so the JSON key is payment.
     */
    private final Payment payment;

    /**
     * Kept as a JsonElement so any JSON shape (object, array or primitive) passes through without
     * a fixed schema.
     */
    @SerializedName("route_additional_data")
    private final JsonElement routeAdditionalData;

    public RouteInfo() {
        // Mask 15 is binary 1111, which sets all four default bits, so every field becomes null.
        this(null, null, null, null, 15, null);
    }

    public final Payment getPayment() {
        return this.payment;
    }

    public final String getRoute() {
        return this.route;
    }

    public final JsonElement getRouteAdditionalData() {
        return this.routeAdditionalData;
    }

    public final String getRouteType() {
        return this.routeType;
    }

    public RouteInfo(String route, String routeType, Payment payment, JsonElement routeAdditionalData) {
        this.route = route;
        this.routeType = routeType;
        this.payment = payment;
        this.routeAdditionalData = routeAdditionalData;
    }

    /** Route and route type only; payment and additional data stay null (Kotlin callers' default arguments). */
    public RouteInfo(String route, String routeType) {
        this(route, routeType, null, null);
    }

    // Each set bit in mask replaces the matching argument with its default (null)
    public RouteInfo(String route, String routeType, Payment payment, JsonElement routeAdditionalData, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (binary 0101) nulls route and payment but keeps routeType and
        // routeAdditionalData as passed.
        this((mask & 1) != 0 ? null : route, (mask & 2) != 0 ? null : routeType, (mask & 4) != 0 ? null : payment, (mask & 8) != 0 ? null : routeAdditionalData);
    }
}
