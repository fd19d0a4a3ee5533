package app.providers;

import java.util.concurrent.Callable;

import app.holder.ExperimentTask;

/** Provides the logger factory, a result cache, and the current version and payload. */
public interface ResultProvider extends Callable {
    app.functions.NullaryFunction getLoggerFactory();

    Object createCache(ExperimentTask experimentTask);

    String getVersion();
}
