/*
 * Values a settings request is built from: four identifier strings fixed in the constructor. They
 * are stored as given, with no null or format check.
 */
package settingsmodel;

/**
 * What the crash reporter's settings request identifies the app by.
 */
public final class SettingsRequest {
    public final String googleAppId;
    public final String instanceId;
    public final String displayVersion;
    public final String buildVersion;

    public SettingsRequest(String googleAppId, String instanceId, String displayVersion, String buildVersion) {
        this.googleAppId = googleAppId;
        this.instanceId = instanceId;
        this.displayVersion = displayVersion;
        this.buildVersion = buildVersion;
    }
}
