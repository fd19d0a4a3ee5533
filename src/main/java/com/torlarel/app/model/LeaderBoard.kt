/*
 * Groups user_position, a header and a list of nullable LeaderBoardItem entries, all optional.
 */
package com.torlarel.app.model

data class LeaderBoard(
    val user_position: String? = null,
    val header: String? = null,
    val leaderboard: List<LeaderBoardItem?>? = null
)
