/*
 * Static one-line wrappers over newer Android platform APIs: flag objects, builders, boring-text
 * layout, typed intent extras and back-callback registration. Each forwards its arguments and adds
 * fixed values where needed, such as an empty flag set, fallback line spacing or a fixed callback
 * priority.
 */
package app.onboarding;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedDispatcher;

import navigation.BackCallback;

import java.io.Serializable;

/**
 * Thin wrappers around newer platform APIs.
 */
public abstract class CompatHelper {

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        // A flag value of 0 requests no optional package info fields.
        return PackageManager.PackageInfoFlags.of(0);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }

    public static LineBreakConfig.Builder lineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint,
                                                TextDirectionHeuristic textDir) {
        // Passes true to use fallback line spacing, and null so that a new Metrics object is
        // allocated for the result instead of reusing one.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence source, TextPaint paint, int outerWidth, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The platform constructor takes useFallbackLineSpacing last, after ellipsize and
        // ellipsizedWidth, so the argument order differs from this method's parameters.
        return new BoringLayout(source, paint, outerWidth, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder editorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Serializable getWelcomeState(Intent intent) {
        // Returns null when the intent carries no extra under this key.
        return intent.getSerializableExtra("welcome_state", Serializable.class);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        // The result is typed as Object, so callers must cast it to Messenger themselves.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback runs ahead of
        // callbacks registered at the default priority of 0.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
