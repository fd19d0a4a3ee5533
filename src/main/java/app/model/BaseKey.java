package app.model;

/**
 * Common base of the small key/value holders in this package.
 */
public abstract class BaseKey {
}
