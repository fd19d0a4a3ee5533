package c6;

/**
 * The callback of a Google API request (shrunk name).
 */
public interface ApiRequestCallback {
}
