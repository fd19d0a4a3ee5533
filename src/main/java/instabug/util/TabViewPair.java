/*
 * Pairs a TabLayout with a listener through weak references, so holding the pair does not keep
 * either alive; first.get() or second.get() may later return null.
 */
package instabug.util;

import android.util.Pair;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

import tasks.TabTagListener;

public final class TabViewPair extends Pair<WeakReference<TabLayout>, WeakReference<TabTagListener>> {
    public TabViewPair(TabLayout first, TabTagListener second) {
        super(new WeakReference(first), new WeakReference(second));
    }
}
