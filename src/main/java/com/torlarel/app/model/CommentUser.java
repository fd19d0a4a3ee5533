package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The author of an offer comment ("user" in a comment), and how this user voted on it.
 */
public class CommentUser {
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    @SerializedName("voted")
    int voted;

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
