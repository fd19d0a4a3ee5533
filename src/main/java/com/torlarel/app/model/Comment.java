/*
 * Response wrapper whose "comment" JSON object is read into a single CommentData.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class Comment extends BaseResponse{
    public CommentData getCommentData() {
        return commentData;
    }
    @SerializedName("comment")
    CommentData commentData;
}
