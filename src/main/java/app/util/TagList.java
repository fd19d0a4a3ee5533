package app.util;

import java.util.Collections;
import java.util.List;

/** An unmodifiable list of language tags in the system locale order (built by app.collections.TagListBuilder). */
public final class TagList {
    public final List<String> tags;

    public TagList(List<String> tags) {
        this.tags = Collections.unmodifiableList(tags);
    }

    public int size() {
        return tags.size();
    }

    public String get(int index) {
        return tags.get(index);
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
