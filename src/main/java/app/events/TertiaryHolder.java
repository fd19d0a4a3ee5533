/*
 * Supplies one lazily created, shared TertiaryHolder session built with argument 2; the
 * synchronized getter makes concurrent first calls agree on a single object.
 */
package app.events;

import app.diagnostics2.BaseSession;

public final class TertiaryHolder extends BaseSession {
    public static TertiaryHolder instance;

    public static TertiaryHolder altInstance;

    public static synchronized TertiaryHolder getInstance() {
        if (instance == null) {
            instance = new TertiaryHolder(2);
        }
        return instance;
    }

    public TertiaryHolder(int i) {
        super(i);
    }
}
