/*
 * Handles a tap in ItemPickerDialogFragment's list: it takes the string at the tapped position
 * from owner.items and passes it to the owner's callback. It then dismisses the dialog, whether or
 * not a callback is set.
 */
package app.contacts;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public final class ChoiceItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final ItemPickerDialogFragment owner;

    public ChoiceItemClickListener(ItemPickerDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ItemPickerDialogFragment owner = this.owner;
        ContactsCallbackHandler handler = owner.callback;
        if(handler != null) {
            List item = owner.items;
            String value = "";
            // A null list or a null entry sends an empty string instead.
            if(item != null && item.get(position) != null){
                value = (String)item.get(position);
            }
            handler.invoke(value);
        }

        owner.dismiss();
    }
}
