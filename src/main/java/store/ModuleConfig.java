package store;

/** As used by its caller (app.launch.LaunchStageRunnable mode 2): the uploader's configuration. */
public class ModuleConfig {
}
