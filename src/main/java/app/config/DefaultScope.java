/*
 * A final BaseSession subclass whose shared DEFAULT instance is built with a capacity of four.
 */
package app.config;

import app.diagnostics2.BaseSession;

public final class DefaultScope extends BaseSession {
    public static final DefaultScope DEFAULT = new DefaultScope(4);

    public DefaultScope(int capacity) {
        super(capacity);
    }
}
