package app.reporting.ui;

/** Marks the ask-a-question report screen (app.util.SdkHelpers gives it the question presenter). */
public interface ConsentEventMarker {
}
