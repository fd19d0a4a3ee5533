package app.camera3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Metadata read from a media stream (an ID3 tag's frames): the entries in stream order.
 */
public final class MediaItem {
    /** One decoded frame: its four-character id and its raw payload. */
    public static final class Entry {
        public final String id;
        public final byte[] data;

        public Entry(String id, byte[] data) {
            this.id = id;
            this.data = data;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public final List<Entry> entries;

    public MediaItem(List<Entry> entries) {
        this.entries = Collections.unmodifiableList(entries);
    }

    public MediaItem(Entry... entries) {
        this(Arrays.asList(entries));
    }

    public int length() {
        return entries.size();
    }

    public Entry get(int index) {
        return entries.get(index);
    }
}
