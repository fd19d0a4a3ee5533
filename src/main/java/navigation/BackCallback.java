package navigation;

import android.window.OnBackInvokedCallback;

/**
 * A back-press callback the app registers with the window's OnBackInvokedDispatcher (API 33+),
 * as CompatHelper.registerBackCallback does (helper 1b, from that caller).
 */
public interface BackCallback extends OnBackInvokedCallback {
}
