package zd;

/**
 * The presenter of a refreshable SDK list screen (shrunk name, from
 * app.login2.ScheduledTask kind 19): c its view, null once the view is gone.
 */
public class h_2 {
    public e_2 c;

    public h_2(e_2 view) {
        this.c = view;
    }
}
