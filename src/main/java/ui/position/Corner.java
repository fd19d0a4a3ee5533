/*
 * Names the four screen corners: top right, top left, bottom right and bottom left.
 */
package ui.position;

public enum Corner {
    TOP_RIGHT,
    TOP_LEFT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT
}
