package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The author of a comment, as the comments endpoint sends it under "user": the user's id, the
 * name shown on the comment and this user's own vote on it (1 up, -1 down, 0 none).
 */
public class CommentUser {
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    @SerializedName("voted")
    int voted;

    public CommentUser(int id, String name, int voted) {
        this.id = id;
        this.name = name;
        this.voted = voted;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getVoted() {
        return voted;
    }
}
