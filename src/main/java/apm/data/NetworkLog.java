/*
 * Carries the data gathered for one network request as public mutable fields that callers fill in
 * directly, and renders a readable summary of part of them. Timing and connection details that may
 * be absent are boxed types left null until set, while traceStart starts at -1 and isSampled at
 * false.
 */
package apm.data;

import app.compose.ComposeFunctions;

import sessiondata.Attributes;

public final class NetworkLog {

    public long traceStart = -1L;
    public boolean isSampled = false;
    public Attributes networkState = null;
    public String sessionId = null;

    public Long connectTime = null;
    public Long dnsTime = null;
    public Boolean isSecure = null;
    public Long sslTime = null;
    public Long responseStartTime = null;
    public String errorCode = null;
    public String remoteAddress = null;
    public Long startTime;
    public String url;
    public String method;
    public String requestHeaders;
    public String responseHeaders;
    public String requestContentType;
    public String responseContentType;
    public String errorMessage;
    public long totalDuration;
    public int responseCode;
    public long requestBodySize;
    public long responseBodySize;

    public String userAgent;
    public String hostName;
    public String protocol;
    public String carrier;
    public String networkType;
    public int connectionType;
    public boolean isCompleted;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("APMNetworkLog{");
        // Only startTime through responseBodySize are printed, and string fields are wrapped in
        // single quotes, so an unset one shows as 'null'; the trace, sampling, timing breakdown
        // and connection fields are left out.
        sb.append("startTime=").append(startTime);
        sb.append(", url='").append(url).append('\'');
        sb.append(", method='").append(method).append('\'');
        sb.append(", requestHeaders='").append(requestHeaders).append('\'');
        sb.append(", responseHeaders='").append(responseHeaders).append('\'');
        sb.append(", requestContentType='").append(requestContentType).append('\'');
        sb.append(", responseContentType='").append(responseContentType).append('\'');
        sb.append(", errorMessage='").append(errorMessage).append('\'');
        sb.append(", totalDuration=").append(totalDuration);
        sb.append(", responseCode=").append(responseCode);
        sb.append(", requestBodySize=").append(requestBodySize);
        sb.append(", responseBodySize=");
        // bodies and session id are always printed as null
        return ComposeFunctions.appendLongAndBuild(
                responseBodySize, ", requestBody='null', responseBody='null', sessionId= null}", sb);
    }
}
