package app.lambda2;

import android.os.Handler;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;

import coroutines.CoroutineElement;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

/** Compose UI's AndroidUiDispatcher under its shrunk name (the stand-in in stubs/androidx/compose). */
public final class ColorResources extends AndroidUiDispatcher implements CoroutineElement {
    /** The main thread's dispatcher with its frame clock, made on first use. */
    public static final Lazy<CoroutineContext> mainDispatcher = LazyKt.lazy(() -> AndroidUiDispatcher.Companion.getMain());

    public ColorResources(Choreographer choreographer, Handler handler) {
        super(choreographer, handler);
    }
}
