package o2;

/** An update app.util.TextClamp.forEachSuspend runs: a(scope) adds its clean-up actions to the scope. */
public interface ScopedUpdate {
    void a(UpdateScope scope);
}
