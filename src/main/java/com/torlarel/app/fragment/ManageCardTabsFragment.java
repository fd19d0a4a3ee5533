/*
 * Hosts a two-tab pager for card management, with "Manage Card" at count 0 and "Edit Account" at
 * count 1. ManageCardPagerAdapter turns count 1 into the account page and any other count into the
 * card list. cardsData must be set before onCreateView, and initialTab selects the starting page.
 * onResume sets the toolbar title from LoyaltyConfig.
 */
package com.torlarel.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.customView.LockableViewPager;
import com.torlarel.app.model.PaytronixRewardsCardsData;

import java.util.ArrayList;

import app.core.AppRoutes;
import app.core.LabeledCount;
import app.core.Priority;
import app.core.ScreenState;
import app.core.SessionStore;

public class ManageCardTabsFragment extends androidx.fragment.app.Fragment {
   public Priority presentationStyle;
   public int initialTab = 0;
   public ToolbarUpdater toolbarController;
   public PaytronixRewardsCardsData cardsData;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(2131558516, container, false);
      TabLayout tabLayout = view.findViewById(2131361809);
      tabLayout.setBackgroundColor(Color.parseColor(AppRoutes.primaryColor));
      LockableViewPager viewPager = view.findViewById(2131361808);
      ArrayList tabs = new ArrayList(2);
      tabs.add(new LabeledCount("Manage Card", 0));
      tabs.add(new LabeledCount("Edit Account", 1));
      viewPager.setAdapter(new ManageCardPagerAdapter(this, this.getChildFragmentManager(), tabs));
      tabLayout.setupWithViewPager(viewPager);
      viewPager.setPagingEnabled(false);
      viewPager.setCurrentItem(this.initialTab);
      // The tab strip is hidden when the edit page is not visible or the pager starts on Edit
      // Account; e.g. initialTab 1 shows that page without tabs, while initialTab 0 with edit
      // visible shows both tabs.
      tabLayout.setVisibility(!this.cardsData.edit.visible ? View.GONE : (this.initialTab == 1 ? View.GONE : View.VISIBLE));
      return view;
   }

   @Override
   public final void onResume() {
      super.onResume();
      if (this.toolbarController != null) {
         ScreenState state;
         // Any style other than PRIMARY, including null, gives the Pushed state.
         if (this.presentationStyle == Priority.PRIMARY) {
            state = ScreenState.Default;
         } else {
            state = ScreenState.Pushed;
         }

         this.toolbarController.updateToolbar(state, SessionStore.getLoyaltyConfig().getManageTitle());
      }

   }
}
