package app.clips.ui2;

/**
 * The device's model name as the SDK reports it ("manufacturer model").
 */
public final class DeviceModel {
    private DeviceModel() {
    }

    public static String getDeviceModel() {
        return DeviceDetector.getDeviceType();
    }
}
