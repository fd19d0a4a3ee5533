/*
 * Pages the loyalty screen between two tabs. Position 1 is "Sign In", shown by a LoginFragment,
 * and every other position is "Register", shown by a LoyaltyRegistrationFragment.
 */
package app.login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class LoyaltyPagerAdapter extends FragmentPagerAdapter {
    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Any position other than 1, including 0, falls through to "Register".
        if (position != 1) {
            return "Register";
        }
        return "Sign In";
    }

    @Override
    public final Fragment getItem(int position) {
        // Each call builds a new fragment, and FragmentPagerAdapter calls getItem only when it
        // holds no fragment for that position yet.
        if (position != 1) {
            return new LoyaltyRegistrationFragment();
        }
        return new LoginFragment();
    }

    public LoyaltyPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }
}
