package app.clips.ui2;

/** The signed-in user's profile as the chat telemetry reads it (displayName may be null). */
public final class UserProfile {
    public String displayName;
}
