/*
 * Exposes a screen height and a maximum height ratio as floats.
 */
package app.display;

public interface ScreenMetrics {

    float getScreenHeight();

    float getMaxHeightRatio();
}
