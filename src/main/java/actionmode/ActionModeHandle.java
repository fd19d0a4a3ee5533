package actionmode;

/**
 * An AppCompat action mode (the toolbar's contextual mode) as the action-mode callbacks see it.
 */
public abstract class ActionModeHandle extends androidx.appcompat.view.ActionMode {
}
