package core;

/**
 * A value computed on first use (instabug.util.SafeLazy).
 */
public interface LazyValue {
    Object getValue();
}
