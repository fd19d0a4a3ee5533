package survey.questions;

/**
 * A survey question page that opens its answer input when it becomes the current page (from
 * its caller app.welcome.DeferredAction kind 8: the survey pager activates the page it
 * settled on unless accessibility services are on).
 */
public interface DropdownClickListener {
    void activate();
}
