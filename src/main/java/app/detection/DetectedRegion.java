/*
 * Exposes a detected region's corner points, bounds, label, orientation and integer score.
 */
package app.detection;

import android.graphics.Point;
import android.graphics.Rect;

public interface DetectedRegion {
    Point[] getCorners();

    Rect getBounds();

    String getLabel();

    int getOrientation();

    int getScore();
}
