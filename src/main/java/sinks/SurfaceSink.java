package sinks;

/**
 * Receives the outcome of providing a surface to a camera output.
 */
public interface SurfaceSink {
    void accept(Object result);
}
