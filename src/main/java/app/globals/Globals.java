package app.globals;

import app.env.Environment;

/** The SDK's globals: its run environment. */
public final class Globals {
    public static final Environment environment = new Environment();

    private Globals() {
    }
}
