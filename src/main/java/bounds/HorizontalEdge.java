package bounds;

/** Which vertical edge (left or right) of a shape's bounds an endpoint sits on. */
public enum HorizontalEdge {
    LEFT,
    RIGHT
}
