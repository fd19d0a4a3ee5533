package compat;

import java.util.WeakHashMap;

/**
 * The running view property animators, by view.
 */
public final class ViewAnimatorRegistry {
    public static final WeakHashMap animators = new WeakHashMap();

    private ViewAnimatorRegistry() {
    }
}
