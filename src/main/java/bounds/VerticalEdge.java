package bounds;

/** Which horizontal edge (top or bottom) of a shape's bounds an endpoint sits on. */
public enum VerticalEdge {
    TOP,
    BOTTOM
}
