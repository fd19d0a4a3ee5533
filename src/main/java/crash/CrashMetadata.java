package crash;

import java.util.Map;

/**
 * What the SDK tells the app about a crash it sent (app.telemetry2.TelemetryMapper kind 7 builds it
 * from a sent early crash): the server's id for the crash, the exception's name, the crash type
 * ("Crash"), its message (may be null) and the user attributes sent with it (may be null).
 */
public final class CrashMetadata {
    public final String id;
    public final String errorType;
    public final String type;
    public final String errorMessage;
    public final Map userAttributes;

    public CrashMetadata(String id, String errorType, String type, String errorMessage, Map userAttributes) {
        this.id = id;
        this.errorType = errorType;
        this.type = type;
        this.errorMessage = errorMessage;
        this.userAttributes = userAttributes;
    }
}
