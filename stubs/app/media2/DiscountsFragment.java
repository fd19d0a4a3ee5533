// Stand-in for Coil 3's NetworkResponse (coil3.network; not on this class path): the HTTP code,
// the request and response times (c, d, in ms), the headers and the body.
package app.media2;

public final class DiscountsFragment {
    public final int code;
    public final long c;
    public final long d;
    public final TabSelectedListener headers;
    public final Object body;

    public DiscountsFragment(int code, long c, long d, TabSelectedListener headers, Object body) {
        this.code = code;
        this.c = c;
        this.d = d;
        this.headers = headers;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public TabSelectedListener getHeaders() {
        return headers;
    }

    public Object getBody() {
        return body;
    }
}
