package Gd;

import java.util.Locale;

import app.dispatch4.ReplayConfigProvider;

/**
 * The body of Instabug.setLocale: the SDK's texts follow the given locale.
 */
public final class LocaleSetter implements Runnable {
    private final Locale locale;

    public LocaleSetter(Locale locale) {
        this.locale = locale;
    }

    @Override
    public void run() {
        ReplayConfigProvider.getInstance().locale = locale;
    }
}
