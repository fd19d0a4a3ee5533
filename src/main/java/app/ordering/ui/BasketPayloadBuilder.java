/*
 * Builds the order submission when the basket button fires and hands it to onSubmit. It reads the
 * selections from the item UI state, the total from a State, the quantity from an int state and
 * the comment text. These go into a Gson JsonObject keyed by section id, plus fixed keys for
 * quantity, total and comments. Each call recomputes everything from the current state values, so
 * the payload reflects the moment of the tap.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.Option;
import com.torlarel.app.ordering.models.Section;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BasketPayloadBuilder implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.State totalAmount$delegate;
    public final androidx.compose.runtime.MutableIntState quantity$delegate;
    public final OrderItemUiState uiState;
    public final androidx.compose.runtime.MutableState comments;
    public final VibrationFeedbackAction onSubmit;

    public BasketPayloadBuilder(OrderItemUiState uiState, VibrationFeedbackAction onSubmit, androidx.compose.runtime.State totalAmount, androidx.compose.runtime.MutableIntState quantity, androidx.compose.runtime.MutableState comments) {
        this.uiState = uiState;
        this.onSubmit = onSubmit;
        this.totalAmount$delegate = totalAmount;
        this.quantity$delegate = quantity;
        this.comments = comments;
    }

    @Override
    public final Object invoke() {
        Map idsMap;
        Object next;
        OrderItemUiState uiState = this.uiState;
        // These checks throw before any work is done if uiState, the total state or the quantity
        // state is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
        VibrationFeedbackAction onSubmit = this.onSubmit;
        androidx.compose.runtime.State totalAmount$delegate = this.totalAmount$delegate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(totalAmount$delegate, "$totalAmount$delegate");
        androidx.compose.runtime.MutableIntState quantity$delegate = this.quantity$delegate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quantity$delegate, "$quantity$delegate");
        androidx.compose.runtime.State comments = this.comments;
        // Map each configuration section to the ids of its selected options
        Map<String, List<Option>> map = uiState.configIdSelectionsMap;
        if (map != null) {
            // mapCapacity sizes the map for the entry count up front. LinkedHashMap keeps
            // insertion order, so properties are later added in the source map's iteration order.
            LinkedHashMap linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(map.size()));
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object key = entry.getKey();
                Iterable options = (Iterable) entry.getValue();
                // collectionSizeOrDefault uses the collection's size when it has one and 10
                // otherwise.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(options, 10));
                Iterator it2 = options.iterator();
                while (it2.hasNext()) {
                    arrayList.add(((Option) it2.next()).getId());
                }
                linkedHashMap.put(key, arrayList);
            }
            idsMap = linkedHashMap;
        } else {
            // With no configuration selections, the whole first section loop below is skipped.
            idsMap = null;
        }
        List<Section> list = uiState.data.getSections();
        // The total and the quantity are read once here, before any properties are built.
        double doubleValue = ((Number) totalAmount$delegate.getValue()).doubleValue();
        int quantityValue = quantity$delegate.getIntValue();
        com.google.gson.JsonObject payload = new com.google.gson.JsonObject();
        if (idsMap != null) {
            for (Map.Entry entry2 : (Set<Map.Entry>) idsMap.entrySet()) {
                String key = (String) entry2.getKey();
                List<String> value = (List<String>) entry2.getValue();
                // Scans for the first section whose id equals the key and that is visible. next
                // ends as null when the list runs out without a match.
                Iterator it3 = list.iterator();
                while (true) {
                    if (it3.hasNext()) {
                        next = it3.next();
                        Section section = (Section) next;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(section.getId(), key) && section.isVisible()) {
                            break;
                        }
                    } else {
                        next = null;
                        break;
                    }
                }

                // Only sections that are currently visible are sent
                if (((Section) next) != null) {
                    // Joins with commas and a limit of -1, meaning no limit, so the "..." text
                    // never appears. Ids a and b give "a,b", and an empty list gives an empty
                    // string.
                    String value1 = kotlin.collections.CollectionsKt.joinToString(value, ",", "", "", -1, "...", null);
                    // addProperty replaces an earlier value under the same key, so an options
                    // entry with the same section id further down overwrites this one.
                    payload.addProperty(key, value1);
                }
            }
        }
        Map<String, List<Option>> optionsSelectionMap = uiState.optionsSelectionMap;
        if (optionsSelectionMap != null) {
            for (Map.Entry entry3 : optionsSelectionMap.entrySet()) {
                String sectionId = (String) entry3.getKey();
                List selectedOptions = (List) entry3.getValue();
                Iterator it4 = list.iterator();
                while (true) {
                    if (it4.hasNext()) {
                        Object candidate = it4.next();
                        Section section = (Section) candidate;
                        // A matching but hidden section does not stop the scan; it continues to
                        // later sections with the same id. The break only follows an added
                        // property, so the effect is the first visible section with that id.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(section.getId(), sectionId)) {
                            if (section.isVisible()) {
                                // Each option becomes id:currentSelection, so options o1 with
                                // selection 2 and o2 with selection 1 give "o1:2,o2:1".
                                kotlin.jvm.functions.Function1<Object, CharSequence> lambda = option -> ((Option) option).getId() + ":" + ((Option) option).getCurrentSelection();
                                String selectedIds = kotlin.collections.CollectionsKt.joinToString(selectedOptions, ",", "", "", -1, "...", lambda);
                                payload.addProperty(sectionId, selectedIds);
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        // Quantity and total are sent as strings. String.valueOf on a double gives forms such as
        // "12.5", not a two-decimal amount.
        payload.addProperty("quantity", String.valueOf(quantityValue));
        payload.addProperty("totalAmountKey", String.valueOf(doubleValue));
        // The comments key is added only when the text is non-empty, so an empty field leaves it
        // out of the payload.
        if (((androidx.compose.ui.text.input.TextFieldValue) comments.getValue()).getText().length() > 0) {
            payload.addProperty("comments", ((androidx.compose.ui.text.input.TextFieldValue) comments.getValue()).getText());
        }
        onSubmit.invoke(payload);
        return kotlin.Unit.INSTANCE;
    }
}
