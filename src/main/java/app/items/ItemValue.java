package app.items;

/**
 * A value held at a position of an item source.
 */
public interface ItemValue {
}
