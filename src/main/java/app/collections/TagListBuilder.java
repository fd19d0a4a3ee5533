package app.collections;

import app.util.TagList;

import java.util.ArrayList;

/** Collects language tags in order; build() gives the finished app.util.TagList. */
public final class TagListBuilder {
    private final ArrayList<String> tags = new ArrayList<>();

    public TagListBuilder add(String tag) {
        tags.add(tag);
        return this;
    }

    public TagList build() {
        return new TagList(new ArrayList<>(tags));
    }
}
