package c6;

/**
 * The callback of a Google API request.
 */
public interface ApiRequestCallback {
}
