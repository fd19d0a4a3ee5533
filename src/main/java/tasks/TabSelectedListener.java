package tasks;

/** One child label of a view group being described (its text). */
public final class TabSelectedListener {
    public final String text;

    public TabSelectedListener(String text) {
        this.text = text;
    }
}
