package com.torlarel.app.fragment;

import java.util.ArrayList;

import app.core.LabeledCount;

/**
 * Pager for the two manage-card tabs, with titles and fragments taken from the tabs list.
 */
public final class ManageCardPagerAdapter extends z2.Z_2 {
   public final ManageCardTabsFragment host;
   public final ArrayList tabs;

   public ManageCardPagerAdapter(ManageCardTabsFragment host, z2.V_2 fm, ArrayList tabs) {
      super(fm, 0);
      this.host = host;
      this.tabs = tabs;
   }

   @Override
   public final int c() {
      return this.tabs.size();
   }

   @Override
   public final CharSequence e(int position) {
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
   public final androidx.fragment.app.Fragment m(int position) {
      ArrayList tabs = this.tabs;
      // Only a tab whose count is 1 opens the edit web page; every other count shows the card
      // list.
      if (((LabeledCount)tabs.get(position)).count != 1) {
         return new LoyaltyCardFragment3(this.host.cardsData);
      }
      String webview = this.host.cardsData.edit.webview;
      ObserverWrapper webFragment = new ObserverWrapper();
      // The web page always opens under page id "0".
      webFragment.pageId = "0";
      webFragment.url = webview;
      return webFragment;
   }
}
