/*
 * Handles a click on one option row, updating both the option model and the row's radio button.
 * The kind set at construction picks the variant. Kind 0 treats item, owner and adapter as
 * Element, RadioOptionViewHolder and MixedItemAdapter; any other value treats them as Content,
 * ContentOptionViewHolder and OptionAdapter, and a mismatch throws ClassCastException on click.
 * Single-select state lives in the adapter class's static selectedPosition, so every instance of
 * that class sees the same last choice. Each click ends by writing the clicked option's id and its
 * selected flag, as "true" or "false", into the map.
 */
package app.discounts.ui;

import android.view.View;
import android.widget.RadioButton;

import app.bridge.MixedItemAdapter;
import app.list2.OptionAdapter;

import com.torlarel.app.dialog.Content;
import com.torlarel.app.model.Element;
import com.torlarel.app.model.Options;
import com.torlarel.app.model.RouteInfo;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final RouteInfo item;
    public final Options options;
    public final RecyclerView.ViewHolder owner;
    public final RecyclerView.Adapter adapter;
    public final int position;
    /**
     * Written on every click; the caller that passes this map in sees the updates.
     */
    public final HashMap selectionMap;

    public OptionClickListener(RouteInfo routeInfo, Options options, RecyclerView.ViewHolder feedViewHolderBase, RecyclerView.Adapter feedAdapterBase, int i, HashMap map, int kind) {
        this.kind = kind;
        this.item = routeInfo;
        this.options = options;
        this.owner = feedViewHolderBase;
        this.adapter = feedAdapterBase;
        this.position = i;
        this.selectionMap = map;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Element element = (Element) this.item;
                Intrinsics.checkNotNullParameter(element, "$item");
                RadioOptionViewHolder viewHolder2 = (RadioOptionViewHolder) this.owner;
                MixedItemAdapter adapter2 = (MixedItemAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(adapter2, "this$1");
                HashMap selectionMap2 = this.selectionMap;
                Options options2 = this.options;
                // Multi-select just flips this option and leaves the others as they are.
                if (element.getMultiselect()) {
                    options2.setSelected(!options2.getSelected());
                    ((RadioButton) viewHolder2.binding.primaryView).setChecked(options2.getSelected());
                } else if (!options2.getSelected()) {
                    options2.setSelected(true);
                    ((RadioButton) viewHolder2.binding.primaryView).setChecked(true);
                    int i2 = MixedItemAdapter.selectedPosition;
                    // A value of -1 means there was no earlier choice; otherwise the stored index
                    // must be valid in element.getOptions(). Example: with option 0 selected, a
                    // click on position 2 clears option 0, notifies row 0 so it redraws, and
                    // stores 2.
                    if (i2 != -1) {
                        ((Options) element.getOptions().get(i2)).setSelected(false);
                        adapter2.notifyItemChanged(MixedItemAdapter.selectedPosition);
                    }
                    MixedItemAdapter.selectedPosition = this.position;
                }
                // Only the clicked option's entry is written here; a deselected previous option
                // keeps whatever entry it already had in the map.
                selectionMap2.put(options2.getId(), String.valueOf(options2.getSelected()));
                break;
            default:
                Content content = (Content) this.item;
                Intrinsics.checkNotNullParameter(content, "$item");
                ContentOptionViewHolder viewHolder = (ContentOptionViewHolder) this.owner;
                OptionAdapter adapter = (OptionAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                HashMap selectionMap = this.selectionMap;
                Options options = this.options;
                if (content.getMultiselect()) {
                    options.setSelected(!options.getSelected());
                    ((RadioButton) viewHolder.binding.primaryView).setChecked(options.getSelected());
                } else if (!options.getSelected()) {
                    options.setSelected(true);
                    ((RadioButton) viewHolder.binding.primaryView).setChecked(true);
                    // Same flow as the kind 0 branch, except that the previous row is redrawn
                    // through OptionAdapter.refreshItem.
                    int i = OptionAdapter.selectedPosition;
                    if (i != -1) {
                        ((Options) content.getOptions().get(i)).setSelected(false);
                        adapter.refreshItem(OptionAdapter.selectedPosition);
                    }
                    OptionAdapter.selectedPosition = this.position;
                }
                selectionMap.put(options.getId(), String.valueOf(options.getSelected()));
                break;
        }
    }
}
