package app.files;

/** Picks the file a file operation works on, from its parent directory; null for none. */
public interface FileResolver {
    Object resolve(Object input);

    default Object execute(Object input) {
        return resolve(input);
    }
}
