package reporting;

/** Listens to bug reporting (CoreEventHandler.bugReportingListener). */
public interface BugReportingListener {
}
