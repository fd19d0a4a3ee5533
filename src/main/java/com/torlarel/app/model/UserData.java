/*
 * Holds a user profile as exchanged in JSON: names, personal fields, email, image strings,
 * activity counters and a SettingsData. verified is stored as an int but read and written as a
 * boolean. getVerified is true only for exactly 1, and the full constructor maps true to 1 and
 * false to 0. The three constructors leave different defaults, so the way an object is built
 * decides its verified state.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class UserData {

    @SerializedName("id")
    int id;

    @SerializedName("first_name")
    String firstName;

    @SerializedName("last_name")
    String lastName;

    @SerializedName("nickname")
    String nickname;

    @SerializedName("gender")
    String gender;

    @SerializedName("birthday")
    String birthday;

    @SerializedName("major")
    String major;

    @SerializedName("school")
    String school;

    @SerializedName("email")
    String email;

    @SerializedName("user_profile_picture")
    String userProfilePicture;

    @SerializedName("user_card_image")
    String userCardImage;

    /**
     * Stored as an int: 1 reads as verified, and 0 or any other number, such as 2 or -1, reads as
     * not verified.
     */
    @SerializedName("verified")
    int verified;

    @SerializedName("bone_count")
    int boneCount;

    @SerializedName("badge_count")
    int badgeCount;

    @SerializedName("comment_count")
    int commentCount;

    @SerializedName("total_votes")
    int totalVotes;

    @SerializedName("zip_code")
    String zipCode;

    @SerializedName("discounts_added")
    int discountsAdded;

    @SerializedName("settings")
    SettingsData settings;

    /**
     * Starts as verified with zero bones; every other field keeps its Java default, so strings are
     * null and counts are 0.
     */
    public UserData() {
        verified = 1;
        boneCount = 0;
    }

    /**
     * Fixed gender strings; the gender field itself accepts any string and is not checked against
     * them.
     */
    public static final String USER_MALE_VALUE = "male";
    public static final String USER_FEMALE_VALUE = "female";
    public static final String USER_UNSPECIFIED_VALUE = "unspecified";

    /**
     * Unlike the no-arg constructor, this sets only the email and leaves verified at 0, so
     * getVerified() returns false.
     */
    public UserData(String email) {
        this.email = email;
    }

    /**
     * Copies each argument into its field and converts the verified flag, e.g. true gives 1 and
     * false gives 0; zipCode is left null.
     */
    public UserData(int id, String firstName, String lastName, String nickname, String gender, String birthday,
                    String major, String school, String email, String userProfilePicture, String userCardImage,
                    boolean verified, int boneCount, int badgeCount, int commentCount, int totalVotes,
                    int discountsAdded, SettingsData settings) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.nickname = nickname;
        this.gender = gender;
        this.birthday = birthday;
        this.major = major;
        this.school = school;
        this.email = email;
        this.userProfilePicture = userProfilePicture;
        this.userCardImage = userCardImage;
        this.verified = verified? 1 : 0;
        this.commentCount = commentCount;
        this.totalVotes = totalVotes;
        this.discountsAdded = discountsAdded;
        this.boneCount = boneCount;
        this.badgeCount = badgeCount;
        this.settings = settings;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBoneCount() {
        return boneCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getDiscountsAdded() {
        return discountsAdded;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMajor() {
        return major;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSchool() {
        return school;
    }

    /**
     * Null unless JSON or the full constructor supplied settings, since no setter exists.
     */
    public SettingsData getSettingsData() {
        return settings;
    }

    public int getTotalVotes() {
        return totalVotes;
    }

    public String getUserCardImage() {
        return userCardImage;
    }

    public String getUserProfilePicture() {
        return userProfilePicture;
    }

    /**
     * Compares with 1 rather than with non-zero, so only the exact value 1 counts.
     */
    public boolean getVerified() {
        return verified == 1;
    }

    /**
     * The setters change single fields in place; id, school, verified, commentCount, totalVotes,
     * discountsAdded, settings and zipCode have none.
     */
    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBoneCount(int boneCount) {
        this.boneCount = boneCount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserCardImage(String userCardImage) {
        this.userCardImage = userCardImage;
    }

    public void setUserProfilePicture(String userProfilePicture) {
        this.userProfilePicture = userProfilePicture;
    }
}
