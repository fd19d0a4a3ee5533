/*
 * Holds one captured network request as a plain mutable record: method, URL, request and response
 * sizes, types, headers and codes, timing, connection details and trace-id data, with no logic of
 * its own.
 */
package apmlogs;

/**
 * One captured network request of the APM network log, as stored in the
 * dangling_apm_network_log table.
 */
public class NetworkLogEntry {
    public int id;
    public String method;
    public String carrier;
    public String errorMessage;
    public String radio;
    public int requestBodySize;
    public String requestContentType;
    public String requestHeaders;
    public int responseBodySize;
    public int responseCode;
    public int clientSideErrorCode;
    public String responseContentType;
    public String responseHeaders;
    public long startTime;
    public long totalDuration;
    public String url;
    public boolean executedInBackground;
    public boolean userModified;
    public String graphQlQueryName;
    public String grpcMethodName;
    public String serverSideErrorMessage;
    public String latencySpansJson;
    /**
     * The boxed Long and Boolean fields from here on can be null, unlike the primitive fields
     * above, so "not captured" can be told apart from zero or false.
     */
    public Long externalTraceId;
    public Long externalTraceStartTimestampMillis;
    public Boolean isW3cTraceIdCaptured;
    public Long w3cTraceIdPid;
    public Long w3cTraceIdTimestamp;
    public String generatedW3cTraceId;
    public String capturedW3cTraceId;
}
