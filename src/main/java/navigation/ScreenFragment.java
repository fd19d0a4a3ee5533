package navigation;

/**
 * As used by its caller (anr.AnrReporter.createBackStackEntry; a shrunk copy of Navigation's
 * NavDestination, whose library is not on the class path): a destination of the app's navigation
 * graph, the screen a back stack entry shows. Its callers read none of its members.
 */
public class ScreenFragment {
}
