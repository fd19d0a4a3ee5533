/*
 * Predicate over a ViewTarget; CompositeFilter matches when any of its members does.
 */
package screenshot;

public interface ScreenshotFilter {

    boolean matches(app.gesture.ViewTarget viewTarget);
}
