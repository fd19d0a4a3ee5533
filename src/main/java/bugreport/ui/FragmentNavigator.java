package bugreport.ui;

import androidx.fragment.app.FragmentManager;

import app.login2.BaseFragment;

public abstract class FragmentNavigator {
    /**
     * The tag is passed a second time only when addToBackStack is true.
     */
    public static void addFragment(FragmentManager fm, int containerResId, BaseFragment fragment, String tag, boolean addToBackStack) {
        z2.a_2 transaction = new z2.a_2(fm);
        transaction.l(containerResId, fragment, tag);
        if (addToBackStack) {
            transaction.d(tag);
        }
        transaction.h(true, true);
    }
}
