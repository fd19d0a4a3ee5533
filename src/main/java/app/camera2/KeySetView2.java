package app.camera2;

/**
 * As used by its caller (diagnostics4.NonFatalsClearer.config): the non-fatals configuration the
 * clearer is made with. The clearer reads none of it, so it holds nothing.
 */
public final class KeySetView2 {
}
