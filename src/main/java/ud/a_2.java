package ud;

/**
 * Written from its user (screenshot.CaptureDependencies.tracker, shrunk name): the tracker a
 * screenshot capture's dependencies carry. Nothing in the tree reads it yet, so it has no members.
 */
public class a_2 {
}
