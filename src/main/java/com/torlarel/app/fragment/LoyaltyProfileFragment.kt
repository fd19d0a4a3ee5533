package com.torlarel.app.fragment

import android.content.Intent
import android.net.Uri
import app.core.Priority
import com.torlarel.app.activity.LoyaltyNavigator

/** Actions of the loyalty profile that the card screens share. */
object LoyaltyProfileFragment {
    /**
     * Opens the dialer with the loyalty support number from the screen shown at [priority];
     * nothing happens without a number.
     */
    fun call(phone: String, host: LoyaltyNavigator, priority: Priority) {
        if (phone.isEmpty()) return
        host.activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
    }
}
