package app.anr;

import android.view.KeyEvent;
import editing.OffsetMapping;
import editing.SingleItemViewHolder;
import input.EditCommand;
import input.ObserverWrapper;
import java.util.List;
import java.util.function.Consumer;

/**
 * (Shrunk name kept.) Hardware-key input of a text field (Compose's TextFieldKeyInput): its
 * current value, whether it is editable, the key-to-command mapping, dead-key and edit state, and
 * where changed values go (onValueChange). app.sessions.SessionTask kind 14 handles each key.
 */
public final class RadioCheckListener {
    public final RouteContinuation deadCharState = new RouteContinuation();
    public final SingleItemViewHolder editState = new SingleItemViewHolder();
    public final KeyMapping keyMapping = new KeyMapping();
    public boolean editable;
    public ObserverWrapper value;
    public OffsetMapping offsetMapping = OffsetMapping.IDENTITY;
    public LayoutProvider layoutProvider;
    public Consumer<ObserverWrapper> onValueChange;
    public SelectionState selectionState;

    public RadioCheckListener(ObserverWrapper value, boolean editable, LayoutProvider layoutProvider, Consumer<ObserverWrapper> onValueChange) {
        this.value = value;
        this.editable = editable;
        this.layoutProvider = layoutProvider;
        this.onValueChange = onValueChange;
    }

    /** Applies the edits in order to the current value and reports the result. */
    public void applyCommands(List commands) {
        ObserverWrapper updated = value;
        for (Object command : commands) {
            updated = ((EditCommand) command).applyTo(updated);
        }
        value = updated;
        onValueChange.accept(updated);
    }

    /** The field's current text layout (null before layout). */
    public interface LayoutProvider {
        TextLayoutState getLayout();
    }

    /** Key-down events to commands (null when the key has none); shift selects. */
    public static final class KeyMapping {
        public SessionContinuation map(KeyEvent event) {
            boolean shift = event.isShiftPressed();
            if (event.isCtrlPressed()) {
                return event.getKeyCode() == KeyEvent.KEYCODE_A ? SessionContinuation.SELECT_ALL : null;
            }
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    return shift ? SessionContinuation.SELECT_LEFT_CHAR : SessionContinuation.LEFT_CHAR;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    return shift ? SessionContinuation.SELECT_RIGHT_CHAR : SessionContinuation.RIGHT_CHAR;
                case KeyEvent.KEYCODE_MOVE_HOME:
                    return shift ? SessionContinuation.SELECT_LINE_START : SessionContinuation.LINE_START;
                case KeyEvent.KEYCODE_MOVE_END:
                    return shift ? SessionContinuation.SELECT_LINE_END : SessionContinuation.LINE_END;
                case KeyEvent.KEYCODE_DEL:
                    return SessionContinuation.DELETE_PREV_CHAR;
                case KeyEvent.KEYCODE_FORWARD_DEL:
                    return SessionContinuation.DELETE_NEXT_CHAR;
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    return SessionContinuation.NEW_LINE;
                case KeyEvent.KEYCODE_TAB:
                    return SessionContinuation.TAB;
                case KeyEvent.KEYCODE_ESCAPE:
                    return SessionContinuation.DESELECT;
                default:
                    return null;
            }
        }
    }
}
