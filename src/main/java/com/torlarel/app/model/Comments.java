/*
 * Holds the list Gson reads from the "comments" key. getCommentData returns that same list, or
 * null when the key is absent.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Comments {
    public Comments() {
    }

    @SerializedName("comments")
    List<CommentData> commentData;

    public List<CommentData> getCommentData() {

        return commentData;
    }
}
