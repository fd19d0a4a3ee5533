/*
 * Click listener that, depending on kind, either records a filter option's checked state in a
 * shared map or forwards the click to a list view as an item click. For kinds 0 to 3 the container
 * maps a filter id to a map from option id to Boolean. A missing inner map is created on first
 * use, and a repeat click overwrites the earlier value for the same option.
 */
package app.bridge;

import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;

import com.torlarel.app.store.models.Filter;
import com.torlarel.app.store.models.Option;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FilterOptionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 3 forwards the click to the list
     * view.
     */
    public final int kind;

    public final Object target;

    public final Object container;

    public final Object payload;

    public final int index;

    /**
     * Constructor for the filter kinds: the map becomes the container, the filter the payload and
     * the check box the target.
     */
    public FilterOptionClickListener(LinkedHashMap obj, Filter obj2, int i, CheckBox checkBox, int i2) {
        this.kind = i2;
        this.container = obj;
        this.payload = obj2;
        this.index = i;
        this.target = checkBox;
    }

    /**
     * Generic constructor; for the list-view kind the container must be an AbsListView and the
     * payload the row view that is passed on.
     */
    public FilterOptionClickListener(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.container = obj2;
        this.payload = obj3;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0-3 record a filter option's checked state; 2 and 3 address the option after index
        switch (this.kind) {
            // The box is toggled here rather than by the click, so the value recorded is the state
            // after the toggle; e.g. an unchecked box at index 2 stores true for the option at
            // position 2.
            case 0: {
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.container;
                Intrinsics.checkNotNullParameter(linkedHashMap, "$filterIdMap");
                Filter filter = (Filter) this.payload;
                CheckBox checkBox = (CheckBox) this.target;
                checkBox.setChecked(!checkBox.isChecked());
                String id = filter.getId();
                Object selections = linkedHashMap.get(id);
                if (selections == null) {
                    selections = new HashMap();
                    linkedHashMap.put(id, selections);
                }
                ((Map) selections).put(((Option) filter.getOptions().get(this.index)).getId(), Boolean.valueOf(checkBox.isChecked()));
                return;
            }
            // Reads the box without toggling it, so the map gets whatever the box shows when the
            // click arrives.
            case 1: {
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.container;
                Intrinsics.checkNotNullParameter(linkedHashMap, "$filterIdMap");
                Filter filter = (Filter) this.payload;
                String id = filter.getId();
                Object selections = linkedHashMap.get(id);
                if (selections == null) {
                    selections = new HashMap();
                    linkedHashMap.put(id, selections);
                }
                ((Map) selections).put(((Option) filter.getOptions().get(this.index)).getId(), Boolean.valueOf(((CheckBox) this.target).isChecked()));
                return;
            }
            case 2: {
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.container;
                Intrinsics.checkNotNullParameter(linkedHashMap, "$filterIdMap");
                Filter filter = (Filter) this.payload;
                CheckBox checkBox = (CheckBox) this.target;
                checkBox.setChecked(!checkBox.isChecked());
                String id = filter.getId();
                Object selections = linkedHashMap.get(id);
                if (selections == null) {
                    selections = new HashMap();
                    linkedHashMap.put(id, selections);
                }
                ((Map) selections).put(((Option) filter.getOptions().get(this.index + 1)).getId(), Boolean.valueOf(checkBox.isChecked()));
                return;
            }
            case 3: {
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.container;
                Intrinsics.checkNotNullParameter(linkedHashMap, "$filterIdMap");
                Filter filter = (Filter) this.payload;
                String id = filter.getId();
                Object selections = linkedHashMap.get(id);
                if (selections == null) {
                    selections = new HashMap();
                    linkedHashMap.put(id, selections);
                }
                ((Map) selections).put(((Option) filter.getOptions().get(this.index + 1)).getId(), Boolean.valueOf(((CheckBox) this.target).isChecked()));
                return;
            }
            // Forwards the click as an item click, using the index as both position and row id;
            // index 3 calls performItemClick(view, 3, 3).
            default: {
                AbsListView listView = (AbsListView) this.container;
                int position = this.index;
                listView.performItemClick((View) this.payload, position, position);
                return;
            }
        }
    }
}
