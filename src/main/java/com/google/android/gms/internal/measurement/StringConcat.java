package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Static helpers the shrinker gathered here: message building and layout inflation. */
public final class StringConcat {
    private StringConcat() {
    }

    /** The message followed by the value, as in "must be power of 2 ...: 3". */
    public static String concat(int value, String message) {
        return message + value;
    }

    /** Inflates the layout with the inflater of parent's context. */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
