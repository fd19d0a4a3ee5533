/*
 * Holds two static integer arrays, one with one entry and one with four.
 */
package ui;

public abstract class ThemeAttrs {
    public static final int[] singleAttrs = new int[] { 2130969627 };
    public static final int[] multiAttrs = new int[] { 2130969067, 2130969159, 2130969674, 2130969686 };
}
