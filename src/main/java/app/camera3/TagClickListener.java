package app.camera3;

/** A report tag: the session it belongs to, or null when none. */
public class TagClickListener {
    public Object session;

    public TagClickListener(Object session) {
        this.session = session;
    }
}
