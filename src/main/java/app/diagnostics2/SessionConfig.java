package app.diagnostics2;

/** The listener a measurement request is tagged with (TaggedRequest): it hears how the request ended. */
public interface SessionConfig {
}
