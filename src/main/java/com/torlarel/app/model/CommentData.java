/*
 * Represents one comment in a list: its id, author, vote count, text, optional image, reported
 * flag and creation time. It is filled by Gson, built by hand through the full constructor, or
 * changed afterwards through setters. It extends BaseData so it can sit in typed lists.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class CommentData extends BaseData {
    public CommentData() {
    }

    @SerializedName("id")
    int id;
    @SerializedName("user")
    CommentUser commentUser;
    @SerializedName("votes")
    int votes;
    @SerializedName("comment")
    String comment;
    @SerializedName("image")
    String image;
    @SerializedName("reported")
    boolean reported;
    @SerializedName("created")
    long created;

    public int getId() {
        return id;
    }

    public CommentUser getCommentUser() {
        return commentUser;
    }

    public int getVotes() {
        return votes;
    }

    public String getComment() {
        return comment;
    }

    public String getImage() {
        return image;
    }

    public boolean isReported() {
        return reported;
    }

    public long getCreated() {
        return created;
    }

    /**
     * Setters mutate this instance in place, so any list that holds the same object sees the new
     * author, votes or text.
     */
    public void setCommentUser(CommentUser commentUser) {
        this.commentUser = commentUser;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Named setIsReported, while the field is reported and the getter is isReported.
     */
    public void setIsReported(boolean reported) {
        this.reported = reported;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Passes only a list item type to BaseData and leaves every comment field at its default:
     * zero, false or null.
     */
    public CommentData(ListItemType listItemType) {
        super(listItemType);
    }

    /**
     * Does not call the ListItemType constructor, so BaseData gets only what its no-argument
     * constructor sets.
     */
    public CommentData(int id, CommentUser commentUser, int votes, String comment, String image, boolean isReported, long created) {
        this.id = id;
        this.commentUser = commentUser;
        this.votes = votes;
        this.comment = comment;
        this.image = image;
        this.reported = isReported;
        this.created = created;
    }
}
