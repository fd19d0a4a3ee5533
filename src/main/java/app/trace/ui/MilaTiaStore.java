package app.trace.ui;

/** As used by its caller (app.ixdador.MilaTiaController): the stored UI traces (apm_ui_traces) and their mapper's cache. */
public final class MilaTiaStore {
    public final storage.ApmDatabase dbHelper;
    public final java.util.Map traceMapper = new java.util.HashMap();

    public MilaTiaStore(storage.ApmDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }
}
