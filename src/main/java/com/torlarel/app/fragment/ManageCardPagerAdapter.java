package com.torlarel.app.fragment;

import java.util.ArrayList;

import app.core.LabeledCount;

/**
 * Pager for the two manage-card tabs, with titles and fragments taken from the tabs list.
 */
public final class ManageCardPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
   public final ManageCardTabsFragment host;
   public final ArrayList tabs;

   public ManageCardPagerAdapter(ManageCardTabsFragment host, androidx.fragment.app.FragmentManager fm, ArrayList tabs) {
      super(fm, 0);
      this.host = host;
      this.tabs = tabs;
   }

   @Override
   public final int getCount() {
      return this.tabs.size();
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      // Out-of-range positions give a null title instead of throwing.
      CharSequence title = null;
      if (position >= 0) {
         if (position < this.tabs.size()) {
            ArrayList tabs = this.tabs;
            title = (CharSequence)((LabeledCount)tabs.get(position)).label;
         }
      }

      return title;
   }

   @Override
   public final androidx.fragment.app.Fragment getItem(int position) {
      ArrayList tabs = this.tabs;
      // Only a tab whose count is 1 opens the account's profile (or its edit web page); every other
      // count shows the card list.
      if (((LabeledCount)tabs.get(position)).count != 1) {
         return new LoyaltyCardFragment3(this.host.cardsData);
      }
      String webview = this.host.cardsData.edit.webview;
      RegistrationFragment webFragment = new RegistrationFragment();
      // The profile form starts with promotions off ("0"); a served edit page replaces the form.
      webFragment.accessToken = "0";
      webFragment.webUrl = webview;
      return webFragment;
   }
}
