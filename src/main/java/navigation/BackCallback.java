package navigation;

import android.window.OnBackInvokedCallback;

/**
 * A back-press callback the app registers with the window's OnBackInvokedDispatcher (API 33+),
 * as CompatHelper.registerBackCallback does (from that caller).
 */
public interface BackCallback extends OnBackInvokedCallback {
}
