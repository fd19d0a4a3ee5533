package telemetry;

/**
 * One stored network log: the URL, the request's headers (a JSON object string) and body, the
 * response's headers (a JSON object string) and body, and the response code.
 */
public final class NetworkLogRecord {
    public String url;
    public String requestHeaders;
    public String requestBody;
    public String responseHeaders;
    public String response;
    public int responseCode;
}
