package o2;

/** An update app.util.TextClamp.forEachSuspend runs (shrunk name): a(scope) adds its clean-up actions to the scope. */
public interface l_2 {
    void a(UpdateScope scope);
}
