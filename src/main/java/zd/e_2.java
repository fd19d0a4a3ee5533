package zd;

/**
 * The view of a refreshable SDK list screen (shrunk name, from
 * app.login2.ScheduledTask kind 19).
 */
public interface e_2 {
}
