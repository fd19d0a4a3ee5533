package diagnostics;

/**
 * The data hub directory (one sub-directory per session under the SDK's attachment directory),
 * watched and cleansed as screenshots.TaskScheduler does the repro screenshots. Used by
 * BackgroundAnrPlugin.
 */
public final class DhController extends screenshots.TaskScheduler {
    public static final String ROOT_NAME = "data-hub";

    public DhController() {
        super(ROOT_NAME);
    }
}
