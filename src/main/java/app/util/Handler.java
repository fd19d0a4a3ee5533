/*
 * Implements Tagged as a plain object for a tag number and an IntEncoding, giving it the equality,
 * hash code and text of an annotation value.
 */
package app.util;

import java.lang.annotation.Annotation;

/**
 * A Tagged annotation value: the field's tag number and its integer encoding.
 */
public final class Handler implements Tagged {
    private final int tag;
    private final IntEncoding encoding;

    public Handler(int tag, IntEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    public int tag() {
        return tag;
    }

    public IntEncoding encoding() {
        return encoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Tagged.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Handler)) {
            return false;
        }
        Handler that = (Handler) other;
        // Matches only other Handler objects, not other Tagged implementations, and only when they
        // have an equal tag and the identical encoding.
        return tag == that.tag && encoding == that.encoding;
    }

    @Override
    public int hashCode() {
        // Sums a term for the tag and a term for the encoding, so equal pairs give equal hash
        // codes.
        return (14552422 ^ tag) + (2041407134 ^ encoding.hashCode());
    }

    @Override
    public String toString() {
        return "@Tagged(tag=" + tag + ", encoding=" + encoding + ")";
    }
}
