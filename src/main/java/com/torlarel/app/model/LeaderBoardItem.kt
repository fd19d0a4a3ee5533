/*
 * One leaderboard row whose title, points and position are nullable strings.
 */
package com.torlarel.app.model

data class LeaderBoardItem(
    val title: String? = null,
    val points: String? = null,
    val position: String? = null
)
