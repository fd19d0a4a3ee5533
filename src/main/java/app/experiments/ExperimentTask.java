package app.experiments;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The dispatcher's set of pending requests (app.reporting.ReportScheduler adds its request,
 * app.reporting.CleanupTask removes it).
 */
public class ExperimentTask {
    public final Set tasks = Collections.synchronizedSet(new LinkedHashSet());
}
