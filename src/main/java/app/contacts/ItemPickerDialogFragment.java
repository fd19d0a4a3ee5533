/*
 * Shows a list of strings and lets the user pick one; ContactPickerFragment uses it for a contact
 * with several phone numbers. The list view gets an ArrayAdapter over items.
 * ChoiceItemClickListener maps the tapped position back into items, passes that string to callback
 * and dismisses the dialog.
 */
package app.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import kotlin.collections.EmptyList;
import app.sheets.BaseSheetFragment;
import app.ui.binding.DiscountItemBinding2;
import app.util.ViewBinder;

import java.util.List;

public final class ItemPickerDialogFragment extends BaseSheetFragment {
    /**
     * May be null, in which case an empty list is shown and nothing can be picked.
     */
    public final List items;

    public final ContactsCallbackHandler callback;

    public DiscountItemBinding2 binding;


    public ItemPickerDialogFragment(List items, ContactsCallbackHandler callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.applyStyle(2132082699);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout
        View view = inflater.inflate(2131558837, container, false);
        // Extract views using the ViewBinder helper
        ListView listView = (ListView) ViewBinder.findChildViewById(view, 2131362763);
        // A layout without the list view throws at once, naming the missing id.
        if (listView == null) {
            String missingId = view.getResources().getResourceName(2131362763);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        this.binding = new DiscountItemBinding2(
                (LinearLayout) view, listView, 10);

        // This constructor shows each item's toString in the given row layout, which must be a
        // TextView. Adapter positions match items, which ChoiceItemClickListener relies on.
        ArrayAdapter adapter = new ArrayAdapter(this.requireContext(), 2131558682, items != null ? (List) items : EmptyList.INSTANCE);
        ((ListView) binding.secondaryRoot).setAdapter(adapter);
        ((ListView) binding.secondaryRoot).setOnItemClickListener(new ChoiceItemClickListener(this));

        // Return the root layout

        return (LinearLayout) binding.itemRoot;
    }
}
