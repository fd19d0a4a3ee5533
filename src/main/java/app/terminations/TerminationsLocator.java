package app.terminations;

import rensafen.RensaFenGate;
import rensafen.RensaFenState;

/** The app terminations services; the configuration is made on first use. */
public final class TerminationsLocator {
    public static final TerminationsLocator instance = new TerminationsLocator();

    private static RensaFenGate config;

    private TerminationsLocator() {
    }

    public static synchronized RensaFenGate getConfig() {
        if (config == null) {
            config = new RensaFenState();
        }
        return config;
    }
}
