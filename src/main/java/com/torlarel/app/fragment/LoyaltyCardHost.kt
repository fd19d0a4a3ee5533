package com.torlarel.app.fragment

/** The activity that shows the loyalty card once LoyaltyCardLoader has loaded it (opened anew or refreshed). */
interface LoyaltyCardHost {
    fun openLoyaltyCard()

    fun refreshLoyaltyCard()
}
