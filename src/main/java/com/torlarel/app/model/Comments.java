package com.torlarel.app.model;

import K8.b_2;

import java.util.List;

/**
 * List of comments. The list is null, not empty, when the "comments" key is absent.
 */
public class Comments {
    public Comments() {
    }

    @b_2("comments")
    List<CommentData> commentData;

    public List<CommentData> getCommentData() {

        return commentData;
    }
}
