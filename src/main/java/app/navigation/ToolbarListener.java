/*
 * Receives the toolbar actions, one method each, that ToolbarClickListener forwards.
 */
package app.navigation;

public interface ToolbarListener {
    void onBack();

    void onClose();

    void onDelete();

    void onEdit();

    void onSearch();

    void onShare();
}
