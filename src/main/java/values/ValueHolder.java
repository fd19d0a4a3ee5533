package values;

/** An item ordered by its value, largest first (FileSortComparator kind 21). */
public class ValueHolder {

    private final Comparable value;

    public ValueHolder(Comparable value) {
        this.value = value;
    }

    public Comparable getValue() {
        return value;
    }
}
