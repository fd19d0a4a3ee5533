package scrolling;

/**
 * Scrolls a paged list by whole pages (through the state's target page).
 */
public final class LazyListScrollController {
    public final ScrollState state;

    public LazyListScrollController(ScrollState state) {
        this.state = state;
    }
}
