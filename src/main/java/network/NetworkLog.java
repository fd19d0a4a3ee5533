package network;

import java.util.Map;

/**
 * As used by its caller (networklog.NetworkLogSerializer): one network request the APM logged:
 * method, URL, status, error, request and response sizes, headers and content types, response
 * time (µs), start (µs), whether it ran in background, attributes, and the GraphQL, gRPC and
 * trace details.
 */
public final class NetworkLog {
    public String method;
    public String url;
    public String radio;
    public String carrier;
    public int responseCode;
    public String grpcMethod;
    public String errorMessage;
    public int clientErrorCode;
    public long requestBodySize;
    public String requestContentType;
    public String requestHeaders;
    public long responseBodySize;
    public String responseContentType;
    public String responseHeaders;
    public long responseTime;
    public boolean executedInBackground;
    public Long startTime;
    public Map<String, String> attributes;
    public String graphQlQueryName;
    public String serverSideError;
    public boolean userModified;
    public String latencySpans;
    public Long externalTraceId;
    public Long externalTraceStartTime;
    public Boolean w3cHeaderCaptured;
    public Long partialId;
    public Long traceStartTime;
    public String generatedW3cTraceId;
    public String caughtW3cTraceId;
}
