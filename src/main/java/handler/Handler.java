package handler;

import app.holder.ExperimentTask;

/**
 * As seen from its implementer (anr.TraceFeatureFactory): makes a component from the container
 * of its dependencies.
 */
public interface Handler {
    Object create(ExperimentTask container);
}
