package zd;

/**
 * The presenter of a refreshable SDK list screen (from
 * app.login2.ScheduledTask kind 19): c its view, null once the view is gone.
 */
public class RefreshableListPresenter {
    public RefreshableListView c;

    public RefreshableListPresenter(RefreshableListView view) {
        this.c = view;
    }
}
