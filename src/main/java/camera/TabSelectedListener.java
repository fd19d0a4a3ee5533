package camera;

/** As used by its caller (app.monitor.SessionFactory): a session's WebView error manager, of a kind, that its UI hangs handler keeps. */
public final class TabSelectedListener {
    public final int kind;

    public TabSelectedListener(int kind) {
        this.kind = kind;
    }
}
