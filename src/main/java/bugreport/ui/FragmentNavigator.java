/*
 * Replaces the container's content with the given fragment under the given tag, optionally adding
 * the transaction to the back stack under that same tag. Committing while allowing state loss
 * avoids an exception after state is saved.
 */
package bugreport.ui;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.Fragment;

public abstract class FragmentNavigator {
    public static void addFragment(FragmentManager fm, int containerResId, Fragment fragment, String tag, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(containerResId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
