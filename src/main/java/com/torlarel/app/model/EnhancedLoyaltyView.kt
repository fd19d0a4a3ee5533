/*
 * Holds settings for an enhanced loyalty view: an enabled flag, a flag for a pump-or-register scan
 * toggle, the toggle's two labels, and a cover image.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName as b_2

data class EnhancedLoyaltyView(
    @b_2("enabled")
    val enabled: Boolean? = null,

    @b_2("enable_scan_at_pump_or_register_toggle")
    val enableScanAtPumpOrRegisterToggle: Boolean? = null,

    @b_2("scan_at_pump_toggle_text")
    val scanAtPumpToggleText: String? = null,

    @b_2("scan_at_register_toggle_text")
    val scanAtRegisterToggleText: String? = null,

    @b_2("enhanced_loyalty_view_cover_image")
    val enhancedLoyaltyViewCoverImage: String? = null,
)
