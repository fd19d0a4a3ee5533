// Stand-in for Compose UI's Android composition locals (androidx.compose.ui:ui, Android build
// only; Maven Central serves the desktop build here, which lacks them). The host view provides
// the values; reading one that no host provided fails, as on Android.
package androidx.compose.ui.platform;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class AndroidCompositionLocals_androidKt {
    private static final ProvidableCompositionLocal<Context> LocalContext =
            CompositionLocalKt.staticCompositionLocalOf(() -> noLocalProvidedFor("LocalContext"));
    private static final ProvidableCompositionLocal<Configuration> LocalConfiguration =
            CompositionLocalKt.compositionLocalOf(null, () -> noLocalProvidedFor("LocalConfiguration"));
    private static final ProvidableCompositionLocal<View> LocalView =
            CompositionLocalKt.staticCompositionLocalOf(() -> noLocalProvidedFor("LocalView"));

    private AndroidCompositionLocals_androidKt() {
    }

    public static ProvidableCompositionLocal<Context> getLocalContext() {
        return LocalContext;
    }

    public static ProvidableCompositionLocal<Configuration> getLocalConfiguration() {
        return LocalConfiguration;
    }

    public static ProvidableCompositionLocal<View> getLocalView() {
        return LocalView;
    }

    private static <T> T noLocalProvidedFor(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
