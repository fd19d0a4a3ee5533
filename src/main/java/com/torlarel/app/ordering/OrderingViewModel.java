/*
 * Holds the option choices for one orderable item and publishes them through a StateFlow of
 * OrderItemUiState. Sections form trees built by buildTree, where a section hangs under the
 * section whose option its visibility depends on. initDefaults walks a tree to seed default
 * choices, and updateVisibility walks it top-down so that a dependent section shows only while its
 * parent is visible and has selected the option it depends on. selectOption records each user
 * choice in defaultOptions (configuration sections) or selectedOptions (options sections), then
 * writes both maps into the item state with a compare-and-set retry loop.
 */
package com.torlarel.app.ordering;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.clips.jobs.BiFunctionAdapter;

import androidx.lifecycle.ViewModel;

import app.ordering.ui.OptionSelectionUpdater;
import app.ordering.ui.OrderBasketUiState;
import app.ordering.ui.OrderItemUiState;

import app.remote.ServiceHolder;

import location.LocationManager;

import com.torlarel.app.ordering.models.Option;
import com.torlarel.app.ordering.models.Section;
import com.torlarel.app.ordering.models.TreeNode;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class OrderingViewModel extends ViewModel {

    public final ServiceHolder networkDataSource;
    public final LocationManager locationManager;
    /**
     * mutableState and state hold the same flow object, so a write through either is seen by
     * collectors of both.
     */
    public final MutableStateFlow<OrderItemUiState> mutableState;
    public final MutableStateFlow<OrderItemUiState> state;
    /**
     * Same aliasing as the item state: mutableSelection and selection are one flow.
     */
    public final MutableStateFlow<OrderBasketUiState> mutableSelection;
    public final MutableStateFlow<OrderBasketUiState> selection;
    /**
     * Maps a section id to the options chosen in a configuration section.
     */
    public final SnapshotStateMap<String, List<Option>> defaultOptions;
    /**
     * Maps a section id to the options that carry a quantity in an options section; selectOption
     * drops any earlier entry with the same option id before adding.
     */
    public final SnapshotStateMap<String, List<Option>> selectedOptions;
    /**
     * Raw list of tree roots; selectOption casts each element to TreeNode and searches it for the
     * changed section.
     */
    public final ArrayList expandedSections;

    public OrderingViewModel(ServiceHolder networkDataSource, LocationManager locationManager) {
        Intrinsics.checkNotNullParameter(networkDataSource, "networkDataSource");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        this.networkDataSource = networkDataSource;
        this.locationManager = locationManager;
        // Initial item state has no data, no selection maps, loading true, isEdit false, and no
        // error or postData.
        MutableStateFlow<OrderItemUiState> stateFlow = StateFlowKt.MutableStateFlow(new OrderItemUiState(null, null, null, true, false, null, null));
        this.mutableState = stateFlow;
        this.state = stateFlow;
        MutableStateFlow<OrderBasketUiState> selectionFlow = StateFlowKt.MutableStateFlow(new OrderBasketUiState(null, true, null));
        this.mutableSelection = selectionFlow;
        this.selection = selectionFlow;
        this.defaultOptions = new SnapshotStateMap<>();
        this.selectedOptions = new SnapshotStateMap<>();
        this.expandedSections = new ArrayList();
    }

    /**
     * Builds the tree below section from the flat list arrayList, expanding each child the same
     * way. Visibility starts true only for a section with no dependency. The dependencies must not
     * loop back to an earlier section, or the recursion never ends. Example: options with ids a
     * and b, and listed sections X depending on b and Y depending on c, give the single child X.
     */
    public static final TreeNode buildTree(Section section, ArrayList arrayList) {
        section.setVisible(getVisibilityDependency(section) == null);
        // A section becomes a child when it depends on one of this section's options.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Section section2 = (Section) it.next();
            Iterable optionsOf = getOptionsOf(section);
            // This is Kotlin's any() form: a section with no options gets no children.
            if (!(optionsOf instanceof Collection) || !((Collection) optionsOf).isEmpty()) {
                Iterator it2 = optionsOf.iterator();
                while (it2.hasNext()) {
                    if (Intrinsics.areEqual(getVisibilityDependency(section2), ((Option) it2.next()).getId())) {
                        arrayList2.add(section2);
                        // Stop at the first match, so a section is added only once under this
                        // parent.
                        break;
                    }
                }
            }
        }
        // Pre-sized to the child count; the children keep the order they had in arrayList.
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            arrayList3.add(buildTree((Section) it3.next(), arrayList));
        }
        return new TreeNode(section, arrayList3);
    }

    /**
     * Depth-first, pre-order search by section id; returns the first node found, or null when no
     * node in the tree matches.
     */
    public static final TreeNode findNode(String str, TreeNode treeNode) {
        String id = treeNode.getSection().getId();
        if (Intrinsics.areEqual(id, str)) {
            return treeNode;
        }
        for (TreeNode findNode : treeNode.getChildren()) {
            TreeNode findNode2 = findNode(str, findNode);
            if (findNode2 != null) {
                return findNode2;
            }
        }
        return null;
    }

    /**
     * A configuration block wins over an options block; a section with neither yields an empty
     * list, never null.
     */
    public static final List getOptionsOf(Section section) {
        return (section.getConfiguration() != null ? section.getConfiguration().getOptions() : section.getOptions() != null ? section.getOptions().getOptions() : EmptyList.INSTANCE);
    }

    /**
     * Same precedence as getOptionsOf; null means the section has no dependency, and buildTree and
     * updateVisibility then mark it visible.
     */
    public static final String getVisibilityDependency(Section section) {
        return (section.getConfiguration() != null ? section.getConfiguration().getVisibilityDependentOnId() : section.getOptions() != null ? section.getOptions().getVisibilityDependentOnId() : null);
    }

    /**
     * Recomputes visibility top-down from treeNode. The second argument is null for a root, whose
     * own visibility is left unchanged. A parent is set before its children are checked, so hiding
     * a section also hides every dependent section below it.
     */
    public static final void updateVisibility(TreeNode treeNode, TreeNode treeNode2) {
        boolean z;
        if (treeNode2 != null) {
            Section section = treeNode.getSection();
            List<String> selectedIds;
            // z starts true and turns false only when the check fails and the section has a
            // dependency. Example: parent visible with selectedIds [a]; a child depending on a
            // stays visible, and one depending on b is hidden.
            z = true;
            // Hidden when it depends on an option that the visible parent has not selected.
            if (!treeNode2.getSection().isVisible() || (selectedIds = treeNode2.getSection().getSelectedIds()) == null || !CollectionsKt.contains(selectedIds, getVisibilityDependency(treeNode.getSection()))) {
                String visibilityDependency = getVisibilityDependency(treeNode.getSection());
                if (visibilityDependency != null) {
                    z = false;
                }
            }
            section.setVisible(z);
        }
        for (TreeNode updateVisibility : treeNode.getChildren()) {
            updateVisibility(updateVisibility, treeNode);
        }
    }

    /**
     * Seeds defaults over the whole tree. A configuration section takes every option whose default
     * is above zero as both its defaultOptions entry and its selectedIds. An options section gets
     * each option's currentSelection set to its default. Sections of other types are skipped, but
     * their children are still visited.
     */
    public final void initDefaults(TreeNode treeNode) {
        if (Intrinsics.areEqual(treeNode.getSection().getType(), "configuration")) {
            Iterable<Option> optionsOf = getOptionsOf(treeNode.getSection());
            ArrayList arrayList = new ArrayList();
            for (Option next : optionsOf) {
                if (next.getDefault() > 0) {
                    arrayList.add(next);
                }
            }
            this.defaultOptions.put(treeNode.getSection().getId(), arrayList);
            Section section = treeNode.getSection();
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(((Option) it.next()).getId());
            }
            section.setSelectedIds(arrayList2);
        } else if (Intrinsics.areEqual(treeNode.getSection().getType(), "options")) {
            for (Option option : (List<Option>) getOptionsOf(treeNode.getSection())) {
                option.setCurrentSelection(option.getDefault());
                if (option.getDefault() > 0) {
                    // Only options with a positive default reach selectedOptions; compute passes
                    // the section's current list to the OptionSelectionUpdater built for this
                    // option.
                    this.selectedOptions.compute(treeNode.getSection().getId(), new BiFunctionAdapter(new OptionSelectionUpdater(option, 3), 4));
                }
            }
        }
        for (TreeNode initDefaults : treeNode.getChildren()) {
            initDefaults(initDefaults);
        }
    }

    public final void clearSelection() {
        MutableStateFlow stateFlow = this.mutableState;
        // Retry until the copied state wins the compare-and-set.
        while (true) {
            Object value = stateFlow.getValue();
            OrderItemUiState orderItemUiState = (OrderItemUiState) value;
            // Mask 23 (16+4+2+1) keeps data, both selection maps and isEdit from the current
            // state, sets loading to false, and clears error and postData to null; the selections
            // themselves are left as they are.
            OrderItemUiState copy$default = OrderItemUiState.copy(orderItemUiState, null, null, null, false, false, null, null, 23);
            if (stateFlow.compareAndSet(value, copy$default)) {
                return;
            }
        }
    }
    /**
     * Applies the user's choice of option in section. A configuration section is single-choice:
     * the option becomes its only selection, and the visibility of the sections that depend on
     * it is updated. In an options section the option carries its chosen quantity
     * (currentSelection): it replaces the earlier entry with the same id, and a quantity of zero
     * removes it. The item state then gets copies of both selection maps, so the screen
     * recomposes with them.
     */
    public final void selectOption(Section section, Option option) {
        String sectionId = section.getId();
        if (Intrinsics.areEqual(section.getType(), "configuration")) {
            // A configuration keeps one option: both the list and selectedIds are replaced, not
            // added to.
            this.defaultOptions.put(sectionId, CollectionsKt.listOf(option));
            section.setSelectedIds(CollectionsKt.listOf(option.getId()));
            // Each root tree that holds the section is re-evaluated from its root, since the
            // change can show or hide sections anywhere below it.
            for (Object root : this.expandedSections) {
                if (findNode(sectionId, (TreeNode) root) != null) {
                    updateVisibility((TreeNode) root, null);
                }
            }
        } else {
            // Rebuild the list without this option's id, then add the option back only when its
            // quantity is null or above zero. Example: [a×1, b×2] with b set to 0 gives [a]; with
            // b set to 3 it gives [a, b×3].
            ArrayList<Option> chosen = new ArrayList<>();
            List<Option> current = this.selectedOptions.get(sectionId);
            if (current != null) {
                for (Option other : current) {
                    if (!Intrinsics.areEqual(other.getId(), option.getId())) {
                        chosen.add(other);
                    }
                }
            }
            Integer quantity = option.getCurrentSelection();
            if (quantity == null || quantity.intValue() > 0) {
                chosen.add(option);
            }
            this.selectedOptions.put(sectionId, chosen);
        }
        // HashMap snapshots: later edits to the live snapshot maps do not change a state that has
        // already been emitted.
        java.util.HashMap configSelections = new java.util.HashMap(this.defaultOptions);
        java.util.HashMap optionSelections = new java.util.HashMap(this.selectedOptions);
        MutableStateFlow stateFlow = this.mutableState;
        while (true) {
            Object value = stateFlow.getValue();
            // Mask 113 keeps data, isEdit, error and postData (loading is passed on); the two maps
            // are replaced.
            OrderItemUiState itemState = (OrderItemUiState) value;
            if (stateFlow.compareAndSet(value, OrderItemUiState.copy(itemState, null, configSelections, optionSelections, itemState.loading, false, null, null, 113))) {
                return;
            }
        }
    }
}
