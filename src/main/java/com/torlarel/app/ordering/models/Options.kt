/*
 * Gson-mapped group of Option entries with a totalLimit and flags for required, expandable and
 * expanded.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only required, expanded and visibilityDependentOnId are nullable, and no field has a default.
 */
data class Options(
    @b_2("description")
    val description: String,
    @b_2("options")
    val options: List<Option>,
    @b_2("required")
    val required: Boolean?,
    @b_2("subject")
    val subject: String,
    @b_2("total_limit")
    val totalLimit: Int,
    @b_2("expandable")
    val expandable: Boolean,
    @b_2("expanded")
    val expanded: Boolean?,
    @b_2("visibility_dependent_on_id")
    val visibilityDependentOnId: String?
)
