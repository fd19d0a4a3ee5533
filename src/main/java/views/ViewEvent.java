package views;

/**
 * Something that happened to a view: its kind and the view.
 */
public final class ViewEvent {
    public final int kind;
    public final Object view;

    public ViewEvent(int kind, Object view) {
        this.kind = kind;
        this.view = view;
    }
}
