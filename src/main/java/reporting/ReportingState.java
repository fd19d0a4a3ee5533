package reporting;

/** The SDK's reporting state object (ThemeUtils keeps a static slot for one; nothing reads it). */
public final class ReportingState {
}
