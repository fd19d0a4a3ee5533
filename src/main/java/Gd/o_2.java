package Gd;

import java.util.Locale;

import app.dispatch4.ReplayConfigProvider;

/**
 * The body of Instabug.setLocale (shrunk name): the SDK's texts follow the given locale.
 */
public final class o_2 implements Runnable {
    private final Locale locale;

    public o_2(Locale locale) {
        this.locale = locale;
    }

    @Override
    public void run() {
        ReplayConfigProvider.getInstance().locale = locale;
    }
}
