package app.hooks;

import app.edit.Editor;

/**
 * Writes its state into a preferences editor.
 */
public interface StateHook {
    void applyTo(Editor editor);
}
