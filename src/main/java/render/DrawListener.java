package render;

/**
 * Told when a node is drawn, with what it was drawn with (may be null).
 */
public interface DrawListener {
    void onDraw(Object node, Object config);
}
