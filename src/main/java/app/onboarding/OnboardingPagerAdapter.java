/*
 * A pager adapter whose kind decides how data is read. Kinds 0 and 1 treat data as a list of
 * fragments indexed by position. Any other kind treats it as a tab host that creates two tabs,
 * which get titles only when kind is 2. data must be set before the pager asks for items or a
 * count.
 */
package app.onboarding;

import java.util.ArrayList;

import fragments.FragmentManagerCompat;
import fragments.FragmentPagerBase;
import fragments.HostedFragment;

import lists.ListTabFragment;

import tabs.TabsHostFragment;

public final class OnboardingPagerAdapter extends FragmentPagerBase {
    public final int kind;
    /**
     * Untyped: the type it must hold depends on kind, and a mismatch fails with ClassCastException
     * on first use.
     */
    public Object data;

    public OnboardingPagerAdapter(FragmentManagerCompat fm, int behavior, int kind) {
        super(fm, behavior);
        this.kind = kind;
    }

    @Override
    public final HostedFragment getItem(int position) {
        switch (kind) {
            case 0:
                return ((ArrayList<HostedFragment>) data).get(position);
            case 1:
                return ((ArrayList<ListTabFragment>) data).get(position);
            default:
                return ((TabsHostFragment) data).createTabFragment(position);
        }
    }

    @Override
    public final int getCount() {
        switch (kind) {
            case 0:
                return ((ArrayList<HostedFragment>) data).size();
            case 1:
                return ((ArrayList<ListTabFragment>) data).size();
            default:
                // Fixed at two, matching the two titles that getPageTitle supplies for kind 2.
                return 2;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (kind) {
            case 2:
                return position == 0 ? "Features" : position == 1 ? "My features" : "";
            default:
                return super.getPageTitle(position);
        }
    }
}
