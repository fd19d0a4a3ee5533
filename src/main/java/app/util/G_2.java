package app.util;

/**
 * The read-only map (shrunk name) whose entries app.clips.ui2.ImmutableMapEntrySet views: its
 * contains looks a key's value up with get.
 */
public interface G_2 extends java.util.Map {
}
