package jobs;

/** As used by its caller (app.launch.LaunchStageRunnable mode 2): a task on the uploader's configuration. */
public final class ConfigTask {
    public final int kind;
    public final store.ModuleConfig config;

    public ConfigTask(int kind, store.ModuleConfig config) {
        this.kind = kind;
        this.config = config;
    }
}
