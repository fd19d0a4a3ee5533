/*
 * Static helpers: two build crash-folder paths under a given directory, one opens the app's store
 * page, and one wraps a Compose modifier with a remembered LazyLayoutBeyondBoundsModifierLocal.
 * They share no state and can be called in any order.
 */
package app.support;

import androidx.compose.ui.unit.LayoutDirection;

import J0.o_2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import e0.Orientation;

import j0.LazyLayoutBeyondBoundsState;

import java.io.File;

import x0.p_2;

import app.util.ErrorLogger;

import app.clips.ui2.BundleIdentifier;

public abstract class SupportUtils {

    /**
     * Builds the path only, without creating the folder; for /data/app it gives /data/app/crashes.
     */
    public static File getCrashesDirectory(File context) {
        return new File(context.getAbsolutePath() + File.separator + "crashes");
    }

    /**
     * Nests sessionId as is under the crashes folder, so /data/app with s1 gives
     * /data/app/crashes/s1.
     */
    public static File getSessionCrashDirectory(File context, String sessionId) {
        File crashDir = getCrashesDirectory(context);
        return new File(crashDir.getAbsolutePath() + File.separator + sessionId);
    }

    public static void rateApp(final Context context) {
        Uri uri = Uri.parse("market://details?id=" + BundleIdentifier.getBundleId(context));
        Intent goToPlayStore = new Intent(Intent.ACTION_VIEW, uri);
        // The store activity is kept out of history and opened as its own document task.
        goToPlayStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context, which Android
        // requires outside an activity.
        goToPlayStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(goToPlayStore);
        } catch (ActivityNotFoundException anfe) {
            // Falls back to the web store page when no market app handles the intent
            try {
                Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + BundleIdentifier.getBundleId(context)));
                fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(fallback);
            } catch (Exception e) {
                ErrorLogger.warn("IBG-Surveys", "Error: " + e.getMessage() + " while rating app");
            }
        }
    }

    public static final o_2
    applyRememberedModifier(
            o_2 modifier,
            LazyLayoutBeyondBoundsState rememberkey,
            i0.CaptureSessionCompatParams handlerHolder,
            final boolean z,
            LayoutDirection storeAdapter,
            Orientation observerHandler,
            final boolean z2,
            x0.m_2 composer,
            final int i
    ) {
        // When z2 is false the modifier is returned unchanged; both branches call Q with their own
        // constant and end with p(false).
        if (!z2) {
            final p_2 composerImpl = (p_2) composer;
            composerImpl.Q(-1890658823);
            composerImpl.p(false);
        } else {
            final p_2 composerImpl = (p_2) composer;
            composerImpl.Q(-1890632411);
            // Every argument is checked for changes so the remembered element is rebuilt when any differs
            final boolean changed = (((i & 0x70 ^ 0x30) > 32 && composerImpl.f(rememberkey)) || (i & 0x30) == 32)
                    | (((i & 0x380 ^ 0x180) > 256 && composerImpl.f(handlerHolder)) || (i & 0x180) == 256)
                    | (((i & 0x1C00 ^ 0xC00) > 2048 && composerImpl.g(z)) || (i & 0xC00) == 2048)
                    | (((i & 0xE000 ^ 0x6000) > 0x4000 && composerImpl.f(storeAdapter)) || (i & 0x6000) == 0x4000)
                    | (((i & 0x70000 ^ 0x30000) > 0x20000 && composerImpl.f(observerHandler)) || (i & 0x30000) == 0x20000);
            Object remembered = composerImpl.G();
            // A new modifier local is built and stored through a0 when any argument changed or G()
            // returned x0.l_2.a; otherwise the stored one is reused.
            if (changed || remembered == x0.l_2.a) {
                remembered = new j0.LazyLayoutBeyondBoundsModifierLocal(rememberkey, handlerHolder, z, storeAdapter, observerHandler);
                composerImpl.a0(remembered);
            }
            // The remembered element is passed to modifier.j before p(false), and that result is
            // what gets returned.
            modifier = modifier.j((j0.LazyLayoutBeyondBoundsModifierLocal) remembered);
            composerImpl.p(false);
        }
        return modifier;
    }
}
