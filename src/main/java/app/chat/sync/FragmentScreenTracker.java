/*
 * Tracks the fragments of one FragmentManager and mirrors them as FragmentScreen children of its
 * parent screen. Attach creates the child screen and registers a new tracker on the fragment's
 * child manager, so nested fragments form a tree. Detach undoes this: it detaches grandchildren,
 * unregisters that tracker and removes the screen. The other callbacks find the screen by the
 * fragment's hashCode, adjust its active flag where needed and post a numbered event to
 * ScreenEvents. When the feature state is ENABLED, tab layouts in a created view get listeners
 * keyed by the fragment's class name, and those listeners are dropped on detach.
 */
package app.chat.sync;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.wrapper.DelegateHolder;
import app.wrapper.FeatureState;
import app.providers.PrefsFactory;
import ef.ScreenEvents;
import runnables.SurveyStore;
import android.content.Context;
import app.util.FragmentCallbacks;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentScreenTracker extends FragmentCallbacks {
    /**
     * The screen whose FragmentManager this tracker listens to. New fragment screens are added to
     * it and looked up in it.
     */
    public final ScreenBase parent;

    public FragmentScreenTracker(ScreenBase parent) {
        super();
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.parent = parent;
    }

    @Override
    public final void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        Intrinsics.checkNotNullParameter(context, "context");
        ScreenBase parent = this.parent;
        String name = fragment.getClass().getSimpleName();
        // This hashCode is the id that every later callback uses to look up the screen.
        int hashCode = fragment.hashCode();
        String name2 = fragment.getClass().getName();
        ScreenInfo info = new ScreenInfo(name, hashCode, name2);
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Dialog fragments are flagged through isFragment. The child manager lets nested fragments
        // be tracked in turn.
        FragmentScreen screen = new FragmentScreen(info, fragment instanceof DialogFragment, parent, new WeakReference(fragment), fragment.getChildFragmentManager());
        parent.add(screen);
        FragmentManager fragmentManager2 = screen.getView();
        // Registering a fresh tracker on the child manager extends tracking one level down,
        // building the tree recursively.
        if (fragmentManager2 != null) {
            FragmentScreenTracker listener = screen.listener;
            if (listener != null) {
                fragmentManager2.registerFragmentLifecycleCallbacks(listener, false);
            }
        }
        ScreenEvents.post(1, screen, parent);
    }

    @Override
    public final void onFragmentDetached(FragmentManager fragmentManager, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        FragmentScreen fragmentScreen = getFragmentScreen(fragment.hashCode());
        if (fragmentScreen != null) {
            // Children are detached before this screen is dropped, just as on the activity destroy
            // path.
            List children = fragmentScreen.children.getAll();
            Iterator iterator = children.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ScreenBase child = next instanceof ScreenBase ? (ScreenBase)next : null;
                if (child != null) {
                    SurveyStore.detach(child);
                }
            }
            FragmentManager childManager = fragmentScreen.getView();
            if (childManager != null) {
                FragmentScreenTracker tracker = fragmentScreen.listener;
                if (tracker != null) {
                    childManager.unregisterFragmentLifecycleCallbacks(tracker);
                }
            }
            // The order is: post the event, remove the screen from the parent, then clear the weak
            // fragment reference and the parent link so the detached screen holds neither.
            ScreenEvents.post(64, fragmentScreen, this.parent);
            this.parent.removeAt(fragmentScreen.screen.getId());
            fragmentScreen.fragment.clear();
            fragmentScreen.parentScreen = null;
        }
        // Tab listeners are removed by class name even when no screen was found, and all instances
        // of one fragment class share that key.
        TabListenerRegistry registry = (TabListenerRegistry) PrefsFactory.tabListenerRegistry.getValue();
        String name3 = fragment.getClass().getName();
        registry.removeListeners(name3);
    }

    @Override
    public final void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        FragmentScreen screen = getFragmentScreen(fragment.hashCode());
        if (screen != null) {
            screen.deactivate();
            ScreenEvents.post(16, screen, this.parent);
        }
    }

    @Override
    public final void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        FragmentScreen screen = getFragmentScreen(fragment.hashCode());
        if (screen != null) {
            // Checking ScreenInfo first avoids restamping the activation time of a screen that is
            // already active.
            if (!screen.screen.isActive())
                screen.activate();
            // Code 8 is posted only for a fragment whose user-visible hint is set. A hidden or
            // collected fragment is still activated but posts nothing.
            if (!screen.isVisible()) {
                screen = null;
            }
            if (screen != null) {
                ScreenEvents.post(8, screen, this.parent);
            }
        }
    }

    @Override
    public final void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        FragmentScreen screen = getFragmentScreen(fragment.hashCode());
        if (screen != null) {
            ScreenEvents.post(4, screen, parent);
        }
    }

    @Override
    public final void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        FragmentScreen fragmentScreen = getFragmentScreen(fragment.hashCode());
        if (fragmentScreen != null) {
            ScreenEvents.post(32, fragmentScreen, parent);
        }
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        Intrinsics.checkNotNullParameter(v, "v");
        FragmentScreen fragmentScreen;

        FragmentScreen screen = getFragmentScreen(fragment.hashCode());
        if (screen != null) {
            ScreenEvents.post(2, screen, parent);
            // Code 2 is posted regardless of state, but tab listeners are attached only when the
            // building instance's state is ENABLED.
            FeatureState state = (FeatureState) DelegateHolder.getBuildingInstance().state;
            if (state == FeatureState.ENABLED) {
                fragmentScreen = screen;
            } else {
                fragmentScreen = null;
            }

            if (fragmentScreen != null) {
                TabListenerRegistry registry = (TabListenerRegistry) PrefsFactory.tabListenerRegistry.getValue();
                String name = fragment.getClass().getName();
                View fragmentView = fragment.getView();
                if (fragmentView != null) {
                    ArrayList tabs = TabListenerRegistry.findTabLayouts(fragmentView);
                    // A null or empty result leaves the registry untouched for this class name.
                    if (tabs != null && tabs.size() > 0) {
                        registry.attachListeners(name, tabs);
                    }
                }
            }
        }
    }

    /**
     * Returns null both for an unknown id and for an entry that is not a FragmentScreen, so
     * callbacks for fragments never added to the parent do nothing.
     */
    public final FragmentScreen getFragmentScreen(int objId) {
        Screen screen = parent.getScreen(objId);
        if (screen != null && screen instanceof FragmentScreen) {
            return (FragmentScreen)screen;
        }
        return null;
    }
}
