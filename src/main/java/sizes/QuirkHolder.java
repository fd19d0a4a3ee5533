package sizes;

/**
 * The camera quirk's extra output size, kept as given (for example "1920x1080").
 */
public final class QuirkHolder {
    public final String value;

    public QuirkHolder(String value) {
        this.value = value;
    }
}
