/*
 * Wraps an optional LeaderBoard in data and inherits BaseResponse's members.
 */
package com.torlarel.app.model

data class LeaderBoardData(
    val data: LeaderBoard? = null
):BaseResponse()
