/*
 * Groups the payment sections of a feed response; any of the three may be absent.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName as b_2

data class Sections(
    @b_2("barcode") val barcode: Barcode?,
    @b_2("pay_at_pump") val payAtPump: PayAtPump?,
    @b_2("scan_to_pay") val scanToPay: ScanToPay?,
)
