/*
 * Turns a share of the default display's height into pixels. The share is picked by survey
 * placement, tablet check and orientation, and the result is then scaled by the font scale.
 */
package app.clips.ui2;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

import app.device.DeviceInfo;
import surveys.ui.SurveyPlacement;

public abstract class ScreenPercentUtils {
    public static int getScreenPercentHeight(Activity activity, SurveyPlacement surveyPlacement) {
        int percentage = 0;
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenHeight = point.y;
        // A null placement throws NullPointerException here. Any placement other than PRIMARY or
        // SECONDARY takes the default branch, and landscape SECONDARY is 80 on every device.
        switch (surveyPlacement) {
            case PRIMARY:
                if (LayoutRunnable.isLandscape(activity)) {
                    percentage = DeviceInfo.isTablet(activity) ? 60 : 45;
                } else {
                    percentage = DeviceInfo.isTablet(activity) ? 75 : 52;
                }
                break;
            case SECONDARY:
                if (LayoutRunnable.isLandscape(activity)) {
                    percentage = 80;
                } else {
                    percentage = DeviceInfo.isTablet(activity) ? 95 : 88;
                }
                break;
            default:
                if (DeviceInfo.isTablet(activity)) {
                    percentage = LayoutRunnable.isLandscape(activity) ? 40 : 45;
                } else {
                    percentage = LayoutRunnable.isLandscape(activity) ? 25 : 38;
                }
                break;
        }
        // Calculate screen percent
        float screenHeightAdjusted = (screenHeight * percentage / 100) * activity.getResources().getConfiguration().fontScale;
        return (int) screenHeightAdjusted;
    }
}
