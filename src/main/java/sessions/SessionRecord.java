package sessions;

/**
 * A completed session: its id, start time (microseconds), the metadata JSON it carries (may be
 * null) and the device it ran on.
 */
public final class SessionRecord {
    /** The device a session ran on. */
    public static final class DeviceInfo {
        public final String device;

        public DeviceInfo(String device) {
            this.device = device;
        }
    }

    public final String id;
    public final long startTime;
    public final String metadata;
    public final DeviceInfo deviceInfo;

    public SessionRecord(String id, long startTime, String metadata, DeviceInfo deviceInfo) {
        this.id = id;
        this.startTime = startTime;
        this.metadata = metadata;
        this.deviceInfo = deviceInfo;
    }
}
