package com.torlarel.app.model;

import K8.b_2;

/**
 * Single-comment response. getCommentData returns null if the "comment" key is missing.
 */
public class Comment extends BaseResponse{
    public CommentData getCommentData() {
        return commentData;
    }
    @b_2("comment")
    CommentData commentData;
}
