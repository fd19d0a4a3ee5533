package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A process-wide counter: i counts the SDK's pending background work items.
 */
public final class PendingWorkCounter {
    public static final AtomicInteger i = new AtomicInteger();

    private PendingWorkCounter() {
    }
}
