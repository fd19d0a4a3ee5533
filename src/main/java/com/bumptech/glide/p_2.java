package com.bumptech.glide;

/**
 * A handler that dispatches itself through its dispatcher c (n_2 kind 0 runs the dispatch).
 */
public class p_2 {
    /** Dispatches a handler. */
    public interface Dispatcher {
        void dispatch(p_2 handler);
    }

    public final Dispatcher c;

    public p_2(Dispatcher c) {
        this.c = c;
    }
}
