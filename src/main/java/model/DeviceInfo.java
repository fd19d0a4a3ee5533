package model;

/**
 * The device and app a session ran on: the app token, OS, device type, app and SDK versions,
 * locale and screen size (those that are unknown are null).
 */
public final class DeviceInfo {
    public final String appToken;
    public final String os;
    public final String device;
    public final String appVersion;
    public final String sdkVersion;
    public final String locale;
    public final String screenSize;

    public DeviceInfo(String appToken, String os, String device, String appVersion, String sdkVersion,
            String locale, String screenSize) {
        this.appToken = appToken;
        this.os = os;
        this.device = device;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.locale = locale;
        this.screenSize = screenSize;
    }
}
