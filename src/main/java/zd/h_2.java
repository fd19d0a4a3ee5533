package zd;

/**
 * The presenter of a refreshable SDK list screen (shrunk name, from
 * app.login2.ScheduledTask kind 19): c its view, null once the view is gone.
 */
public class h_2 {
    public RefreshableListView c;

    public h_2(RefreshableListView view) {
        this.c = view;
    }
}
