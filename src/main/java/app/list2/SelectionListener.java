package app.list2;

import app.runner.SelectableItem;

/**
 * Called with the item the user picked.
 */
public interface SelectionListener {
    void onSelect(SelectableItem selectableItem);
}
