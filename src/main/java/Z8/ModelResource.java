package Z8;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An ML model resource (app.diagnostics2.TaskRunnable kind 2 runs tasks on it): it is
 * loaded once, by its loader e, before the first task runs; c tells whether that happened and i
 * holds what the loader gave.
 */
public class ModelResource {
    /** Loads the resource's model. */
    public interface Loader {
        Object e() throws Exception;
    }

    public final AtomicBoolean c = new AtomicBoolean();
    public final Loader e;
    public Object i;

    public ModelResource(Loader loader) {
        this.e = loader;
    }
}
