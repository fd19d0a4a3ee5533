package plugins;

/**
 * A feature of the crash module that the SDK drives through its lifecycle (core.features.Features.all
 * lists them): the background ANRs, app-exit diagnostics, fatal hangs, terminations and the others.
 */
public interface Plugin {
}
