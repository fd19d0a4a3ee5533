package com.torlarel.app.map.model

/**
 * A route to draw on the map: its start and end labels and points, and the encoded overview
 * polyline of the path between them.
 */
data class Route(
    val startName: String?,
    val endName: String?,
    val startLat: Double?,
    val startLng: Double?,
    val endLat: Double?,
    val endLng: Double?,
    val overviewPolyline: String?
)
