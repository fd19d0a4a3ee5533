package views;

import android.view.View;

import androidx.core.view.ViewCompat;

/** View z (elevation + translationZ) lookup; forwards to AndroidX ViewCompat. */
public final class ViewElevationCompat {

    private ViewElevationCompat() {
    }

    public static float getZ(View view) {
        return ViewCompat.getZ(view);
    }
}
