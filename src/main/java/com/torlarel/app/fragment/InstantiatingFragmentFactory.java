/*
 * FragmentFactory that builds fragments by class name in one of two ways chosen by kind. In kind
 * 0, eight known fragment classes, matched by exact class, receive the host in their constructor,
 * and every other class is built through its public no-argument constructor by reflection. In any
 * other kind the host is never read, and every class takes that reflective path. Reflection
 * failures surface as Fragment.InstantiationException with the class name in the message.
 */
package com.torlarel.app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.bridge.StoreFiltersFragment;
import app.bridge.StoreMapFragment;
import app.clips.ui.HomeFragment;
import app.contacts.ContactPickerFragment;
import app.ordering.ui.OrderingItemFragment;
import app.ui2.GameTabsFragment;
import app.login2.ProfileFragment;
import com.torlarel.app.activity.ToolbarUpdater;

import java.lang.reflect.InvocationTargetException;

/**
 * Fragment factory with two modes chosen by kind: 0 treats host as a ToolbarUpdater, and any other
 * value treats host as the FragmentManager it serves and builds every class with its empty constructor.
 */
public final class InstantiatingFragmentFactory extends FragmentFactory {
    /**
     * 0 selects the host-aware branch; every other value, negative ones included, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Read only in kind 0, where it must be a ToolbarUpdater.
     */
    public final Object host;

    public InstantiatingFragmentFactory(int i, Object obj) {
        this.kind = i;
        this.host = obj;
    }

    @Override
    public final androidx.fragment.app.Fragment instantiate(ClassLoader classLoader, String str) {
        switch (this.kind) {
            case 0:
                // Fails fast on a null loader or class name, before any loading.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classLoader, "classLoader");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "className");
                Class<? extends androidx.fragment.app.Fragment> loadFragmentClass = FragmentFactory.loadFragmentClass(classLoader, str);
                // areEqual compares classes exactly, so a subclass of any listed fragment falls
                // through to reflection and needs its own public no-argument constructor.
                boolean b = kotlin.jvm.internal.Intrinsics.areEqual(loadFragmentClass, GameTabsFragment.class);
                // This cast runs before any class is matched, so in kind 0 a host that is not a
                // ToolbarUpdater throws ClassCastException even for classes that would use the
                // empty constructor.
                ToolbarUpdater toolbarUpdater = (ToolbarUpdater) this.host;
                // Fragments that need the toolbar host are built directly; all others use the empty constructor.
                if (b) {
                    return new GameTabsFragment(toolbarUpdater);
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(loadFragmentClass, StoreFiltersFragment.class)) {
                    return new StoreFiltersFragment(toolbarUpdater);
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(loadFragmentClass, StoreMapFragment.class)) {
                    return new StoreMapFragment(toolbarUpdater);
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(loadFragmentClass, ProfileFragment.class)) {
                    return new ProfileFragment(toolbarUpdater);
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(loadFragmentClass, ContactPickerFragment.class)) {
                    return new ContactPickerFragment(toolbarUpdater);
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(loadFragmentClass, OrderingItemFragment.class)) {
                    return new OrderingItemFragment(toolbarUpdater);
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(loadFragmentClass, HomeFragment.class)) {
                    // HomeFragment is the only listed class that also receives an int argument, 2.
                    return new HomeFragment(toolbarUpdater, 2);
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(loadFragmentClass, WebViewFragment.class)) {
                    return new WebViewFragment(toolbarUpdater);
                }
                // The class is resolved a second time here. Every reflection failure is wrapped in
                // Fragment.InstantiationException, and the message names the class that failed.
                try {
                    // getConstructor with no parameter types finds only a public no-argument
                    // constructor. A class that has only private or parameterised constructors
                    // raises NoSuchMethodException, which is reported as could not find Fragment
                    // constructor.
                    androidx.fragment.app.Fragment newInstance = FragmentFactory.loadFragmentClass(classLoader, str).getConstructor(new Class[0]).newInstance(new Object[0]);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newInstance, "instantiate(...)");
                    return newInstance;
                } catch (InstantiationException e) {
                    // An abstract class lands here. For a class a.b.Foo the message reads: Unable
                    // to instantiate fragment a.b.Foo: make sure class name exists, and so on.
                    throw new Fragment.InstantiationException("Unable to instantiate fragment " + str + ": make sure class name exists, is public, and has an empty constructor that is public", e);
                } catch (IllegalAccessException e2) {
                    throw new Fragment.InstantiationException("Unable to instantiate fragment " + str + ": make sure class name exists, is public, and has an empty constructor that is public", e2);
                } catch (NoSuchMethodException e3) {
                    throw new Fragment.InstantiationException("Unable to instantiate fragment " + str + ": could not find Fragment constructor", e3);
                } catch (InvocationTargetException e4) {
                    // The exception thrown inside the constructor is kept as the cause, so the
                    // original failure stays in the stack trace.
                    throw new Fragment.InstantiationException("Unable to instantiate fragment " + str + ": calling Fragment constructor caused an exception", e4);
                }
            default:
                // In this mode no special constructors are used; the class comes from the loader the
                // fragment manager passes in.
                try {
                    // A class that kind 0 builds with the host, such as GameTabsFragment, is built
                    // here without it, so it needs a public no-argument constructor of its own.
                    return FragmentFactory.loadFragmentClass(classLoader, str).getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (InstantiationException e5) {
                    throw new Fragment.InstantiationException("Unable to instantiate fragment " + str + ": make sure class name exists, is public, and has an empty constructor that is public", e5);
                } catch (IllegalAccessException e6) {
                    throw new Fragment.InstantiationException("Unable to instantiate fragment " + str + ": make sure class name exists, is public, and has an empty constructor that is public", e6);
                } catch (NoSuchMethodException e7) {
                    throw new Fragment.InstantiationException("Unable to instantiate fragment " + str + ": could not find Fragment constructor", e7);
                } catch (InvocationTargetException e8) {
                    throw new Fragment.InstantiationException("Unable to instantiate fragment " + str + ": calling Fragment constructor caused an exception", e8);
                }
        }
    }
}
