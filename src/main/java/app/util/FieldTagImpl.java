/*
 * Implements FieldTag as an ordinary object that carries a tag number and an encoding, giving it
 * the equality, hash code and text an annotation value has.
 */
package app.util;

import java.lang.annotation.Annotation;

/**
 * A FieldTag annotation value: the field's tag number and its integer encoding.
 */
public final class FieldTagImpl implements FieldTag {
    private final int tag;
    private final TagEncoding encoding;

    public FieldTagImpl(int tag, TagEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    public int tag() {
        return tag;
    }

    public TagEncoding encoding() {
        return encoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return FieldTag.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldTagImpl)) {
            return false;
        }
        FieldTagImpl that = (FieldTagImpl) other;
        // Equal only to another FieldTagImpl with the same tag and the identical encoding object.
        return tag == that.tag && encoding == that.encoding;
    }

    @Override
    public int hashCode() {
        // Adds one term for the tag and one for the encoding, so two values with equal tag and
        // encoding always hash alike.
        return (14552422 ^ tag) + (2041407134 ^ encoding.hashCode());
    }

    @Override
    public String toString() {
        return "@FieldTag(tag=" + tag + ", encoding=" + encoding + ")";
    }
}
