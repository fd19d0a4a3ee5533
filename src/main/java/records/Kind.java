package records;

/** The kind of a recorded entry. */
public enum Kind {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
