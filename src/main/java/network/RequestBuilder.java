/*
 * Collects the parts of an HTTP request, such as the URL pieces, method, headers, parameters and
 * body, in public mutable fields, and turns them into a Request in build. Parameters are routed by
 * method, so the method must be set before addParameter. The app token header is added last, in
 * build.
 */
package network;

import android.os.Build;

import app.dispatch4.ApplicationState;

import http.RequestBody;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public final class RequestBuilder {
    public String baseUrl;
    public String endpoint;
    public String method;
    public ArrayList queryParams;
    public ArrayList bodyParams;
    public ArrayList headers;
    public RequestBody body;
    public File file;
    public JSONObject jsonBody;
    public boolean cancelled;
    public int attempt = -1;
    public boolean retryable = true;
    public boolean compressed = false;
    public AppTokenProvider tokenProvider = new ApplicationState(24);

    public RequestBuilder() {
        // RequestParam takes the value first and the name second, so "android" is the value of the
        // IBG-OS header.
        addHeader(new RequestParam("android", "IBG-OS"));
        addHeader(new RequestParam(Build.VERSION.RELEASE, "IBG-OS-VERSION"));
        addHeader(new RequestParam("14.0.0", "IBG-SDK-VERSION"));
    }

    public final void addHeader(RequestParam header) {
        if (this.headers == null) {
            this.headers = new ArrayList<>();
        }
        this.headers.add(header);
    }

    public final void addParameter(RequestParam param) {
        String currentMethod = this.method;
        // While no method is set, the parameter is discarded.
        if (currentMethod != null) {
            // The comparison is case-sensitive, so "get" sends the parameter to the body list.
            if (currentMethod.equals("GET") || this.method.equals("DELETE")) {
                if (this.queryParams == null) {
                    this.queryParams = new ArrayList<>();
                }
                this.queryParams.add(param);
            } else {
                if (this.bodyParams == null) {
                    this.bodyParams = new ArrayList<>();
                }
                this.bodyParams.add(param);
            }
        }
    }

    public final Request build() {
        String appToken = this.tokenProvider.getAppToken();
        // Each build call appends another token header, so building twice from one builder carries
        // the header twice.
        if (appToken != null) {
            addHeader(new RequestParam(appToken, "IBG-APP-TOKEN"));
        }
        return new Request(this);
    }

    /** How the response of the request is read (parsing.ResponseParser by kind; null: as is). */
    public parsing.ResponseParser responseParser;
}
