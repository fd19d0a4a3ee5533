/*
 * Finds TabLayout widgets in a view tree, attaches a TabTagListener to each, and records the pairs
 * per fragment name. findTabLayouts collects the layouts. attachListeners then registers a
 * listener on each layout that is not already registered under any fragment, and removeListeners
 * later detaches the listeners stored for one fragment name. The listeners map is the state shared
 * by the two instance methods; each TabViewPair in it has a first and second that are read back as
 * weak references to the layout and the listener.
 */
package app.chat.sync;

import instabug.util.TabViewPair;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import tasks.TabTagListener;

public final class TabListenerRegistry {

    /**
     * Maps a fragment name to a list of TabViewPair entries; it is a plain public HashMap, so
     * callers share it directly.
     */
    public final HashMap listeners = new HashMap();

    /**
     * Returns a one-element list if the root is itself a TabLayout, and does not search that
     * layout's children. For a ViewGroup it walks children depth-first in child order: a group
     * holding a TabLayout followed by a LinearLayout that holds another TabLayout yields both, in
     * that order.
     */
    public static ArrayList findTabLayouts(View view) {
        ArrayList arrayList = new ArrayList();
        if (view instanceof TabLayout) {
            arrayList.add((TabLayout) view);
            return arrayList;
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof TabLayout) {
                    arrayList.add((TabLayout) childAt);
                } else if (childAt instanceof android.view.ViewGroup) {
                    ArrayList nested = TabListenerRegistry.findTabLayouts(childAt);
                    if (nested != null) {
                        arrayList.addAll(nested);
                    }
                }
            }
            return arrayList;
        } else {
            // Any other root view yields null rather than an empty list, so callers must check; a
            // group without tab layouts yields an empty list.
            return null;
        }
    }

    public final void removeListeners(String fragmentName) {
        List fragmentListeners = (List) listeners.get(fragmentName);
        if (fragmentListeners != null && fragmentListeners.size() > 0) {
            for (Iterator iterator = fragmentListeners.iterator(); iterator.hasNext(); ) {
                TabViewPair tabViewPair = (TabViewPair) iterator.next();
                // Pairs with a missing reference, or whose layout or listener has been collected,
                // are skipped.
                if (tabViewPair.first != null && tabViewPair.second != null) {
                    TabLayout tabLayout = (TabLayout) ((WeakReference) tabViewPair.first).get();
                    TabTagListener tabTagListener = (TabTagListener) ((WeakReference) tabViewPair.second).get();
                    if (tabLayout != null && tabTagListener != null) {
                        tabLayout.removeOnTabSelectedListener(tabTagListener);
                    }
                }
            }
        }
    }

    public final void attachListeners(String fragmentName, ArrayList tabLayoutList) {
        l1:
        for(TabLayout tabLayout : (ArrayList<TabLayout>) tabLayoutList){
            HashMap fragmentListenersMap = listeners;
            // Skip tab layouts that already have a listener registered.
            for(Iterator iterator = fragmentListenersMap.values().iterator(); iterator.hasNext(); ) {
                for(Iterator iterator1 = ((List) iterator.next()).iterator(); iterator1.hasNext();){
                    TabViewPair tabViewItemInRegistry = (TabViewPair) iterator1.next();
                    TabLayout registeredTabLayout = (TabLayout) ((WeakReference) tabViewItemInRegistry.first).get();
                    // Matching uses equals against the live layout, and continue l1 moves on to
                    // the next candidate, so a layout already registered under any fragment name,
                    // not only this one, gets no second listener.
                    if (registeredTabLayout != null && registeredTabLayout.equals(tabLayout))
                        continue l1;
                }
            }
            // The listener's tag is the text after the last dot: app.ui.ChatFragment gives
            // ChatFragment, and a name without a dot is used whole because lastIndexOf returns -1.
            String screenTag = fragmentName.substring(fragmentName.lastIndexOf(".") + 1);
            TabTagListener listener = new TabTagListener(screenTag);
            tabLayout.addOnTabSelectedListener(listener);
            // The listener is attached before the pair is stored; the first layout for a fragment
            // name creates its list and later ones append to it.
            Object tabViewsPair = fragmentListenersMap.get(fragmentName);
            if (tabViewsPair == null) {
                ArrayList tabViewsList = new ArrayList();
                tabViewsList.add(new TabViewPair(tabLayout, listener));
                fragmentListenersMap.put(fragmentName, tabViewsList);
            } else {
                ((List) tabViewsPair).add(new TabViewPair(tabLayout, listener));
            }
        }
    }
}
