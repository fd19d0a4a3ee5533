package fragments;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/** Base of the SDK's page adapters: androidx FragmentStatePagerAdapter over the wrapped manager. */
public abstract class FragmentPagerBase extends FragmentStatePagerAdapter {
    protected FragmentPagerBase(FragmentManagerCompat fm, int behavior) {
        super((FragmentManager) fm.fragmentManager, behavior);
    }
}
