package reports;

/**
 * One crash-type report as sent to the SDK's crash reporting: server token, error name, type
 * label, message and attributes.
 */
public final class CrashData {
    public final String serverToken;
    public final String errorName;
    public final String typeName;
    public final String message;
    public final Object attributes;

    public CrashData(String serverToken, String errorName, String typeName, String message, Object attributes) {
        this.serverToken = serverToken;
        this.errorName = errorName;
        this.typeName = typeName;
        this.message = message;
        this.attributes = attributes;
    }
}
