package store;

/** Written from its caller (app.launch.LaunchStageRunnable mode 2): the uploader's configuration. */
public class ModuleConfig {
}
