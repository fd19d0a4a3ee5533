/*
 * Callback interface that receives the selected ReloadTask through onSelect.
 */
package app.list2;

import runner.ReloadTask;

public interface SelectionListener {
    void onSelect(ReloadTask selectableItem);
}
