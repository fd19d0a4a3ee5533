package functions;

/**
 * A unit of work that gives a result.
 */
public interface StateHolder {
    Object run();
}
