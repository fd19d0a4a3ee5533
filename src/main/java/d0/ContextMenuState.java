package d0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The state of a text context menu (from app.chat.sync.LambdaDispatcher
 * kind 20 and n0.h_2): a holds the menu status, a d0.ContextMenuOpenStatus while the menu is open at an offset and
 * null while it is closed.
 */
public final class ContextMenuState {
    public final MutableState a = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /** Closes the menu. */
    public void close() {
        a.setValue(null);
    }
}
