package app.login2;

/** A positioned item ordered by its adapter position (FileSortComparator kind 14). */
public class ClickListenerAdapter {

    public final int position;

    public ClickListenerAdapter(int position) {
        this.position = position;
    }
}
