package network;

import http.RequestBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request to the SDK's server, fixed when RequestBuilder.build() runs. A path that is not a
 * full URL (the builder's baseUrl, else its endpoint) is resolved against ApiUrls.apiUrl.
 */
public final class Request {
    public final String url;
    public final String method;
    public final List<RequestParam> headers;
    public final List<RequestParam> queryParams;
    public final List<RequestParam> bodyParams;
    public final JSONObject jsonBody;
    public final RequestBody body;
    public final File file;
    public final boolean compressed;
    public final boolean retryable;
    public final int type;
    /**
     * The builder's flag of that name, kept as set. It does not stop the request: its one setter,
     * SessionSyncJob, sets it on the session batch it then sends.
     */
    public volatile boolean cancelled;

    public Request(RequestBuilder builder) {
        String path = builder.baseUrl != null ? builder.baseUrl : builder.endpoint;
        if (path == null) {
            path = "";
        }
        this.url = path.startsWith("http://") || path.startsWith("https://") ? path : ApiUrls.apiUrl + path;
        this.method = builder.method == null ? "GET" : builder.method;
        this.headers = copy(builder.headers);
        this.queryParams = copy(builder.queryParams);
        this.bodyParams = copy(builder.bodyParams);
        this.jsonBody = builder.jsonBody;
        this.body = builder.body;
        this.file = builder.file;
        this.compressed = builder.compressed;
        this.retryable = builder.retryable;
        this.type = builder.attempt;
        this.cancelled = builder.cancelled;
    }

    @SuppressWarnings("unchecked")
    private static List<RequestParam> copy(ArrayList list) {
        return list == null ? Collections.<RequestParam>emptyList() : Collections.unmodifiableList(new ArrayList<RequestParam>(list));
    }

    /** The full URL with the query parameters (GET and DELETE) appended. */
    public String getRequestUrl() {
        if (queryParams.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.indexOf('?') >= 0 ? '&' : '?');
        boolean first = true;
        for (RequestParam param : queryParams) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(encode(param.name)).append('=').append(encode(String.valueOf(param.value)));
        }
        return sb.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The JSON body: the builder's JSON object (if any) with the body parameters added to it.
     */
    public String getRequestBody() {
        try {
            JSONObject json = jsonBody != null ? new JSONObject(jsonBody.toString()) : new JSONObject();
            for (RequestParam param : bodyParams) {
                json.put(param.name, param.value == null ? JSONObject.NULL : param.value);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Request body can't be built: " + e.getMessage(), e);
        }
    }

    /** The downloaded content of a file request, set once the download finished. */
    public volatile content.ContentHolder contentHolder;
}
