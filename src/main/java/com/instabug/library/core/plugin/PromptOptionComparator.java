package com.instabug.library.core.plugin;

import java.util.Comparator;

/** Orders prompt options by their position (d_2.d), lowest first. */
public final class PromptOptionComparator implements Comparator<d_2> {
    @Override
    public int compare(d_2 first, d_2 second) {
        return Integer.compare(first.d, second.d);
    }
}
