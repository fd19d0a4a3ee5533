/*
 * A BaseSession subtype whose shared DEFAULT instance is constructed with the id 4.
 */
package app.model;

import app.diagnostics2.BaseSession;

public final class DefaultKey extends BaseSession {
    public static final DefaultKey DEFAULT = new DefaultKey(4);

    public DefaultKey(int sessionId) {
        super(sessionId);
    }
}
