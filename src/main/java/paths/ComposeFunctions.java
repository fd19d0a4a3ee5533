package paths;

/**
 * URL path helper of the SDK's endpoint constants.
 */
public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    /** The base URL followed by the path, e.g. an API root and "/sessions/:session_id/logs". */
    public static String appendPath(String base, String path) {
        return base + path;
    }
}
