/*
 * Updates the option model and the selection map for a clicked option row without touching any
 * view directly. The first constructor sets kind 0, for an Element in a MixedItemAdapter; the
 * second sets kind 1, for a Content in an OptionAdapter. Both variants keep the previous single
 * choice in the adapter class's static selectedPosition, which every instance of that class
 * shares.
 */
package app.discounts.ui;

import android.view.View;

import app.bridge.MixedItemAdapter;
import app.list2.OptionAdapter;

import com.torlarel.app.dialog.Content;
import com.torlarel.app.model.Element;
import com.torlarel.app.model.Options;
import com.torlarel.app.model.RouteInfo;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionSelectListener implements View.OnClickListener {
    public final int kind;
    public final RouteInfo item;
    public final Options options;
    public final RecyclerView.Adapter owner;
    public final int position;
    public final HashMap selectionMap;

    public OptionSelectListener(Element element, Options options, MixedItemAdapter mixedItemAdapter, int i, HashMap map) {
        this.kind = 0;
        this.item = element;
        this.options = options;
        this.owner = mixedItemAdapter;
        this.position = i;
        this.selectionMap = map;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Element element = (Element) this.item;
                Intrinsics.checkNotNullParameter(element, "$item");
                MixedItemAdapter mixedItemAdapter = (MixedItemAdapter) this.owner;
                Intrinsics.checkNotNullParameter(mixedItemAdapter, "this$0");
                HashMap map = this.selectionMap;
                Options options = this.options;
                // Kind 0 follows the same selection rules as OptionClickListener, but any visible
                // change comes only from the notified row.
                if (element.getMultiselect()) {
                    options.setSelected(!options.getSelected());
                } else if (!options.getSelected()) {
                    options.setSelected(true);
                    int i = MixedItemAdapter.selectedPosition;
                    if (i != -1) {
                        ((Options) element.getOptions().get(i)).setSelected(false);
                        mixedItemAdapter.notifyItemChanged(MixedItemAdapter.selectedPosition);
                    }
                    MixedItemAdapter.selectedPosition = this.position;
                }
                map.put(options.getId(), String.valueOf(options.getSelected()));
                break;
            default:
                Content content = (Content) this.item;
                Intrinsics.checkNotNullParameter(content, "$item");
                OptionAdapter optionAdapter = (OptionAdapter) this.owner;
                Intrinsics.checkNotNullParameter(optionAdapter, "this$0");
                HashMap map2 = this.selectionMap;
                Options options2 = this.options;
                // Kind 1 always flips the clicked option first, even in single-select mode, so
                // clicking a selected option unselects it.
                options2.setSelected(!options2.getSelected());
                // Example, single-select with option 1 selected and a click on position 3: option
                // 3 becomes selected, option 1 is cleared and refreshed, then 3 is stored.
                // Multi-select skips the clearing step.
                if (OptionAdapter.selectedPosition != -1 && !content.getMultiselect()) {
                    ((Options) content.getOptions().get(OptionAdapter.selectedPosition)).setSelected(false);
                    optionAdapter.refreshItem(OptionAdapter.selectedPosition);
                }
                // Stored in both modes, so the next single-select click clears the option at this
                // position.
                OptionAdapter.selectedPosition = this.position;
                map2.put(options2.getId(), String.valueOf(options2.getSelected()));
                break;
        }
    }

    public OptionSelectListener(Options options, Content content, OptionAdapter optionAdapter, int i, HashMap map) {
        this.kind = 1;
        this.options = options;
        this.item = content;
        this.owner = optionAdapter;
        this.position = i;
        this.selectionMap = map;
    }
}
