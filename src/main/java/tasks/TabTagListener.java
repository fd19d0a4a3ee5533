/*
 * Records a TAB_SELECT step in the shared SessionTracker each time a tab is selected; unselect and
 * reselect do nothing.
 */
package tasks;

import app.providers.PrefsFactory;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;

public final class TabTagListener implements TabLayout.OnTabSelectedListener {
   public final String tabLabel;

   public TabTagListener(String tabLabel) {
      this.tabLabel = tabLabel;
   }

   @Override
   public final void onTabUnselected(Tab tab) {
   }

   @Override
   public final void onTabReselected(Tab tab) {
   }

   @Override
   public final void onTabSelected(Tab tab) {
      // Position is shown 1-based, e.g. label Home with a plain Tab at index 0 gives "Home - Tab
      // #1".
      SessionTracker.getInstance().record("TAB_SELECT", this.tabLabel + " - " + tab.getClass().getSimpleName() + " #" + (tab.getPosition() + 1), Tab.class.getName());
   }
}
