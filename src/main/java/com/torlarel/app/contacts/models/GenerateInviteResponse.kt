/*
 * Gson reads the invite link into shareUrl from the share_copy key.
 */
package com.torlarel.app.contacts.models

import com.google.gson.annotations.SerializedName

data class GenerateInviteResponse(
    @SerializedName("share_copy")
    val shareUrl: String
)
