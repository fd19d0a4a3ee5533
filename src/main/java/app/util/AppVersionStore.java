package app.util;

import java.lang.annotation.Annotation;

/**
 * A EventType annotation value: the field's tag number and its integer encoding.
 */
public final class AppVersionStore implements EventType {
    private final int tag;
    private final Priority encoding;

    public AppVersionStore(int tag, Priority encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    public int tag() {
        return tag;
    }

    public Priority encoding() {
        return encoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return EventType.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppVersionStore)) {
            return false;
        }
        AppVersionStore that = (AppVersionStore) other;
        return tag == that.tag && encoding == that.encoding;
    }

    @Override
    public int hashCode() {
        return (14552422 ^ tag) + (2041407134 ^ encoding.hashCode());
    }

    @Override
    public String toString() {
        return "@EventType(tag=" + tag + ", encoding=" + encoding + ")";
    }
}
