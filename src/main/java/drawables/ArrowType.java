package drawables;

/** What the survey's back/close icon shows. */
public enum ArrowType {
    ARROW,
    CLOSE
}
