package Gd;

import app.dispatch4.ReplayConfigProvider;

/**
 * The body of Instabug.setPrimaryColor (shrunk name, kind 0): the SDK's screens use the colour.
 */
public final class h_2 implements Runnable {
    private final int color;
    private final int kind;

    public h_2(int color, int kind) {
        this.color = color;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReplayConfigProvider.getInstance().primaryColor = color;
    }
}
