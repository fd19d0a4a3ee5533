package components;

/** A provided type as the dependency graph looks it up: the type, and whether set providers are meant. */
public final class ProvidedKey {
    public final QualifiedType type;
    public final boolean set;

    public ProvidedKey(QualifiedType type, boolean set) {
        this.type = type;
        this.set = set;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ProvidedKey)) {
            return false;
        }
        ProvidedKey that = (ProvidedKey) other;
        return type.equals(that.type) && set == that.set;
    }

    @Override
    public int hashCode() {
        return (type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(set).hashCode();
    }
}
