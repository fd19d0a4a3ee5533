/*
 * Works as a value key: equality and hash cover both type and qualifier, so equal pairs match in
 * hash sets and maps.
 */
package components;

/** A type a component provides or needs, with its qualifier annotation (null for none). */
public final class QualifiedType {
    public final Class qualifier;
    public final Class type;

    public QualifiedType(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QualifiedType)) {
            return false;
        }
        QualifiedType that = (QualifiedType) other;
        // The type must be non-null here; a null qualifier matches only another null qualifier.
        return type.equals(that.type) && (qualifier == null ? that.qualifier == null : qualifier.equals(that.qualifier));
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + (qualifier == null ? 0 : qualifier.hashCode());
    }

    @Override
    public String toString() {
        // E.g. qualifier Q and type T print as "@Q T", with fully qualified names.
        return qualifier == null ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }
}
