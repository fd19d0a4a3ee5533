package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A process-wide counter (shrunk name): i counts the SDK's pending background work items.
 */
public final class a2 {
    public static final AtomicInteger i = new AtomicInteger();

    private a2() {
    }
}
