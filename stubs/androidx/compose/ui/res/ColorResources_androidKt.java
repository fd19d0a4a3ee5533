// Stand-in for Compose UI's colorResource (androidx.compose.ui:ui, Android build only; Maven
// Central serves the desktop build here): reads an Android colour resource through the
// composition's LocalContext and returns it as a Compose colour.
package androidx.compose.ui.res;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ColorResources_androidKt {
    private ColorResources_androidKt() {
    }

    public static long colorResource(int id, Composer composer, int changed) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return ColorKt.Color(context.getResources().getColor(id, context.getTheme()));
    }
}
