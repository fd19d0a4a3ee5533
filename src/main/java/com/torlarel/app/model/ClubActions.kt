/*
 * Carries one optional icon string, which defaults to null.
 */
package com.torlarel.app.model

data class ClubActions(
    val icon: String? = null,
) : RouteInfo()
