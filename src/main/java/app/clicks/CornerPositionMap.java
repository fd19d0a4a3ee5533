/*
 * Maps each Corner constant's ordinal to a fixed case number, BOTTOM_LEFT 1 through BOTTOM_RIGHT
 * 4, so switches stay correct if the enum's order changes; unlisted constants keep 0.
 */
package app.clicks;

import ui.position.Corner;

/** Ordinal lookup table for switches over {@link CornerPosition}. */
public abstract class CornerPositionMap {
    public static final int[] $SwitchMap$app$position$CornerPosition = new int[Corner.values().length];

    static {
        // Each store is guarded on its own, so a constant absent at runtime skips only its entry.
        try {
            $SwitchMap$app$position$CornerPosition[Corner.BOTTOM_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$position$CornerPosition[Corner.TOP_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$position$CornerPosition[Corner.TOP_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$position$CornerPosition[Corner.BOTTOM_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
