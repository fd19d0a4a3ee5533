package app.login;

import androidx.fragment.app.Fragment;
import z2.V_2;
import z2.Z_2;

/**
 * Two fixed pages: position 1 is Sign In, every other position is Register.
 */
public final class LoyaltyPagerAdapter extends Z_2 {
    @Override
    public final int c() {
        return 2;
    }

    @Override
    public final CharSequence e(int position) {
        // Any position other than 1, including out-of-range values, maps to Register.
        if (position != 1) {
            return "Register";
        }
        return "Sign In";
    }

    @Override
    public final Fragment m(int position) {
        if (position != 1) {
            return new LoyaltyRegistrationFragment();
        }
        return new LoginFragment();
    }

    public LoyaltyPagerAdapter(V_2 fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }
}
