package app.ordering.ui

import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.ordering.OrderingViewModel
import com.torlarel.app.ordering.models.OrderItemData
import kotlinx.coroutines.flow.update

private suspend fun OrderingViewModel.loadItemSections(
    useAltSource: Boolean,
    itemId: String
) {
    val service = networkDataSource.service

    // The alternate source is also recorded below as the edit mode.
    val apiResponse = if (!useAltSource)
        service.getItemSections(itemId)
    else
        service.getItemSectionsAlt(itemId)

    when (apiResponse) {
        is ApiSuccessResponse -> {
            val data = (apiResponse.body as BaseResponse2<*>).data as OrderItemData?
            expandedSections.clear()
            // Sections that have neither configuration nor options are dropped before trees are
            // built.
            val list = (data?.sections ?: emptyList()).filter { it.configuration != null || it.options != null }

            expandedSections.addAll(
                list.filter { section -> section.getVisibilityDependency() == null }
                    .map { parentSection ->
                        parentSection.buildTree(list)
                    }
            )

            // This loop goes over every section, including those filtered out above. Each starts
            // visible only if it has no dependency.
            data?.sections?.forEach { section ->
                section.visible = section.getVisibilityDependency() == null

                if (section.type == "configuration") {
                    // Configuration sections start with every option whose default is above zero
                    // selected.
                    defaultOptions[section.id] =
                        section.getOptionsOf().filter { it.default > 0 }
                    section.selectedIds = defaultOptions[section.id]?.map { it.id }
                } else if (section.type == "options") {
                    section.getOptionsOf().forEach { option ->
                        option.currentSelection = option.default
                        if (option.default > 0)
                            // Option sections record each default option through compute, so
                            // existing entries for the section are merged rather than replaced.
                            selectedOptions.compute(section.id, OptionSelectionUpdater(option, 0))
                    }
                }
            }
            expandedSections.forEach { section ->
                if (section.section.selectedIds?.isNotEmpty() == true) {
                    // Trees whose root already has a default selection apply their visibility
                    // rules at once.
                    section.updateVisibility(null)
                }
            }

            mutableState.update { state ->
                state.copy(
                    data = data,
                    configIdSelectionsMap = defaultOptions,
                    optionsSelectionMap = selectedOptions,
                    loading = false,
                    isEdit = useAltSource
                )
            }
        }

        is ApiErrorResponse -> {
            // On error, loading is cleared and the mode is still set, but the earlier data is
            // kept.
            mutableState.update {
                it.copy(
                  loading = false,
                  isEdit = useAltSource,
                  error = apiResponse.message.toString()
                )
            }
        }

        else -> {}
    }
}
