package runtime;

/** The type of data an image-loader component handles (ClipsActionThunk kind 3 pairs it with the component). */
public final class TypeReference {
    public final Class<?> type;

    public TypeReference(Class<?> type) {
        this.type = type;
    }
}
