package Gd;

import app.dispatch4.ReplayConfigProvider;

/**
 * The body of Instabug.setPrimaryColor (kind 0): the SDK's screens use the colour.
 */
public final class PrimaryColorSetter implements Runnable {
    private final int color;
    private final int kind;

    public PrimaryColorSetter(int color, int kind) {
        this.color = color;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReplayConfigProvider.getInstance().primaryColor = color;
    }
}
