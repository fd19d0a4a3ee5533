package app.items;

/**
 * Gives the value at a position.
 */
public interface ItemSource {
    ItemValue get(int index);
}
