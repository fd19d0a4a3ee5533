package model;

/**
 * Who was using the app in a session: the user's uuid, name and email, the user attributes (a
 * JSON object), whether the users page is on, and the user events (a JSON array).
 */
public final class UserInfo {
    public final String uuid;
    public final String userName;
    public final String userEmail;
    public final String userAttributes;
    public final boolean usersPageEnabled;
    public final String userEvents;

    public UserInfo(String uuid, String userName, String userEmail, String userAttributes,
            boolean usersPageEnabled, String userEvents) {
        this.uuid = uuid;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userAttributes = userAttributes;
        this.usersPageEnabled = usersPageEnabled;
        this.userEvents = userEvents;
    }
}
