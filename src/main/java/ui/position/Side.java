/*
 * Names the two horizontal sides a position can take.
 */
package ui.position;

public enum Side {
    RIGHT,
    LEFT
}
