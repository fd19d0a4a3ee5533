/*
 * Holds one element of dialog content as a flat Gson-mapped record with barcode, countdown,
 * coloured text, list, icon and input-option fields. The aliased SerializedName annotation maps
 * snake_case JSON keys to camelCase properties. Properties without it, such as image_url and
 * multiselect, are matched by their own names. Because it extends RouteInfo, it can be passed
 * wherever a RouteInfo is expected.
 */
package com.torlarel.app.dialog

import com.google.gson.annotations.SerializedName as b_2
import com.torlarel.app.model.Options
import com.torlarel.app.model.RouteInfo

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * mutable dataToSend map. Changing or reassigning that map alters the hash of an instance already
 * in a hash-based collection, and copy shares the same map reference.
 */
data class Content(
    val id: String,
    val url: String? = null,
    val type: String? = null,
    val image_url: String? = null,
    @b_2("barcode_type")
    val barcodeType: String,
    @b_2("icon_url")
    val iconUrl: String,
    @b_2("barcode_value")
    val barcodeValue: String,
    @b_2("bottom_left")
    val bottomLeft: String,
    @b_2("bottom_right")
    val bottomRight: String,
    @b_2("countdown_label")
    val countdownLabel: String?,
    @b_2("countdown_start")
    val countdownStart: Int?,
    @b_2("countdown_type")
    val countdownType: String?,
    @b_2("end_color")
    val endColor: String?,
    @b_2("percent_full")
    val percentFull: String?,
    @b_2("start_color")
    val startColor: String?,
    val align: String?,
    val weight: Float?,
    val style: String?,
    val size: Float?,
    val text: String?,
    @b_2("text_color")
    val textColor: String,
    val pieces: List<Piece>? = null,
    val icon: String? = null,
    val subject: String,
    val label: String,
    @b_2("right_text")
    val rightText: String,
    @b_2("right_subject")
    val rightSubject: String,
    @b_2("right_color")
    val rightColor: String?,
    val subheader: SubHeader?,
    @b_2("input_default")
    val inputDefault: Boolean?,
    @b_2("input_type")
    val inputType: String?,
    @b_2("input_placeholder")
    val inputPlaceholder: String?,
    @b_2("input_option_default")
    val inputOptionDefault: String?,
    val items: List<ListItem>? = null,
    val options: List<Options>?,
    var dataToSend: HashMap<String, String>? = HashMap(),
    @b_2("option_type")
    val optionType: String,
    @b_2("input_options")
    val inputOptions: List<InputOption>,
    val multiselect: Boolean,
    @b_2("save_state")
    val saveState: Boolean?,
    @b_2("select_image")
    val selectImage: String?,
    @b_2("deselect_image")
    val deselectImage: String?,
    @b_2("icon_tint")
    val iconTint: Boolean?

): RouteInfo()
