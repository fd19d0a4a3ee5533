package zd;

/**
 * The view of a refreshable SDK list screen (from
 * app.login2.ScheduledTask kind 19).
 */
public interface RefreshableListView {
}
