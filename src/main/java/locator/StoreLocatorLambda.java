package locator;

import app.holder.ExperimentTask;

/**
 * Builds a feature's component for an experiment task.
 */
public interface StoreLocatorLambda {
    Object createComponent(ExperimentTask experimentTask);
}
