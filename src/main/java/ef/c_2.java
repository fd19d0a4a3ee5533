package ef;

import android.net.Uri;

/** The visual-user-steps file made for a report: its uri and whether it is encrypted (shrunk name). */
public final class c_2 {
    public final Uri a;
    public final boolean b;

    public c_2(Uri a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
