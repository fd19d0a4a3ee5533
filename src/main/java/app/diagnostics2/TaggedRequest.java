/*
 * Pairs a tag string with a SessionConfig listener and an optional header map; the two-argument
 * constructor leaves headers null, and headers stays reassignable while tag and listener are
 * final.
 */
package app.diagnostics2;

import java.util.HashMap;

public final class TaggedRequest {
    public HashMap headers;
    public final SessionConfig listener;
    public final String tag;

    public TaggedRequest(final String tag, final SessionConfig listener) {
        this.tag = tag;
        this.listener = listener;
    }

    public TaggedRequest(final String tag, final HashMap headers, final SessionConfig listener) {
        this.tag = tag;
        this.headers = headers;
        this.listener = listener;
    }
}
