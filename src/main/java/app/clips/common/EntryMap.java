package app.clips.common;

/**
 * The read-only map whose keys app.clips.ui2.ImmutableEntryList views: its contains looks a key
 * up with get.
 */
public interface EntryMap extends java.util.Map {
}
