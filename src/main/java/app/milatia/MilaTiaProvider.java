package app.milatia;

/** Written from its caller (app.ixdador.MilaTiaController): the UI traces' store; none while the UI traces keep in memory (com.instabug.apm.APMPlugin). */
public final class MilaTiaProvider {
    public static app.trace.ui.MilaTiaStore milaTiaCache;

    private MilaTiaProvider() {
    }
}
