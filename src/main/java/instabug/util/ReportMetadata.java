/*
 * Holds four values of a report and renders them as one JSON object.
 */
package instabug.util;

/**
 * Facts about the device and app when a report was made.
 */
public final class ReportMetadata {
    public final String device;
    public final String osVersion;
    public final int sdkLevel;
    public final long capturedAt;

    public ReportMetadata(String device, String osVersion, int sdkLevel, long capturedAt) {
        this.device = device;
        this.osVersion = osVersion;
        this.sdkLevel = sdkLevel;
        this.capturedAt = capturedAt;
    }

    @Override
    public String toString() {
        // Strings are quoted and numbers bare: device "d1", os "14", sdk 34 and capturedAt 1000
        // give {"device":"d1","os":"14","sdk":34,"captured_at":1000}.
        return "{\"device\":\"" + device + "\",\"os\":\"" + osVersion + "\",\"sdk\":" + sdkLevel + ",\"captured_at\":" + capturedAt + "}";
    }
}
