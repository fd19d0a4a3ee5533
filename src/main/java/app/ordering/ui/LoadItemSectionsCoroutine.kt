/*
 * Loads an item's sections, builds visibility trees, seeds default selections and publishes all of
 * it to mutableState; selectItem later posts the user's choices back. The loader clears
 * expandedSections, roots one tree at each section without a visibility dependency, and marks each
 * section visible only when it is independent. It records defaults for configuration sections,
 * merges defaulted options into selectedOptions, and then reapplies visibility for roots that
 * already have selected ids. defaultOptions and selectedOptions are view-model maps that the
 * loader writes and both state updates read.
 */
package app.ordering.ui

import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.ordering.OrderingViewModel
import com.torlarel.app.ordering.models.Option
import com.torlarel.app.ordering.models.OrderItemData
import kotlinx.coroutines.flow.update

suspend fun OrderingViewModel.loadItemSections(
    useAltSource: Boolean,
    itemId: String
) {
    val service = networkDataSource.service

    // useAltSource selects the edit endpoint, and the flag is copied into the state in both
    // outcomes.
    val apiResponse = if (!useAltSource)
        service.getOrderItem(itemId)
    else
        service.getOrderItemForEdit(itemId)

    when (apiResponse) {
        is ApiSuccessResponse<*> -> {
            val data = (apiResponse.body as BaseResponse2<*>).data as OrderItemData?
            expandedSections.clear()
            // Only sections that carry a configuration or options join the trees; with no data the
            // list is empty and expandedSections stays cleared.
            val list = (data?.sections ?: emptyList()).filter { it.configuration != null || it.options != null }

            expandedSections.addAll(
                list.filter { section -> OrderingViewModel.getVisibilityDependency(section) == null }
                    .map { parentSection ->
                        OrderingViewModel.buildTree(parentSection, ArrayList(list))
                    }
            )

            // This loop covers every section in data, including those filtered out of the trees
            // above.
            data?.sections?.forEach { section ->
                section.isVisible = OrderingViewModel.getVisibilityDependency(section) == null

                if (section.type == "configuration") {
                    defaultOptions[section.id] =
                        (OrderingViewModel.getOptionsOf(section) as List<Option>).filter { it.default > 0 }
                    section.selectedIds = defaultOptions[section.id]?.map { it.id }
                } else if (section.type == "options") {
                    (OrderingViewModel.getOptionsOf(section) as List<Option>).forEach { option ->
                        option.currentSelection = option.default
                        if (option.default > 0)
                            // Example: an option with default 2 gets currentSelection 2 and is
                            // merged into selectedOptions under its section id through
                            // OptionSelectionUpdater. An option with default 0 is never added.
                            selectedOptions.compute(section.id) { key, value -> OptionSelectionUpdater(option, 0).invoke(key, value) as List<Option>? }
                    }
                }
            }
            (expandedSections as ArrayList<com.torlarel.app.ordering.models.TreeNode>).forEach { section ->
                if (section.section.selectedIds?.isNotEmpty() == true) {
                    // This runs after the defaults are set because it depends on the selectedIds
                    // filled in above.
                    OrderingViewModel.updateVisibility(section, null)
                }
            }

            mutableState.update { state ->
                OrderItemUiState.copy(state, data, defaultOptions, selectedOptions, false, useAltSource, null, null, 96)
            }
        }

        is ApiErrorResponse<*> -> {
            mutableState.update {
                OrderItemUiState.copy(it, null, null, null, false, useAltSource, apiResponse.message.toString(), null, 71)
            }
        }

        else -> {}
    }
}

/**
 * Posts the configured item (or, in edit mode, the edited item) with its selections. Success
 * stores the posted body as postData, which tells the item screen to open the basket; a failure
 * stores the error message. Loading ends either way.
 */
suspend fun OrderingViewModel.selectItem(edit: Boolean, itemId: String, body: com.google.gson.JsonObject) {
    val service = networkDataSource.service
    val response = if (!edit) service.updateOrderItem(itemId, body) else service.postOrderItemEdit(itemId, body)
    when (response) {
        is ApiSuccessResponse<*> -> mutableState.update { OrderItemUiState.copy(it, null, null, null, false, edit, null, body.toString(), 23) }
        is ApiErrorResponse<*> -> mutableState.update { OrderItemUiState.copy(it, null, null, null, false, edit, response.message.toString(), null, 87) }
        else -> {}
    }
}
