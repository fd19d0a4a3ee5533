/*
 * Restarts unfinished load requests when the connectivity callback reports true. Under the
 * handler's lock it walks a snapshot of the registry's requests, skips complete or cleared ones,
 * clears the rest, and then begins each again or queues it as pending while the registry is
 * paused.
 */
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import collections.CollectionUtils;
import loading.LoadRequest;
import tracker.ConnectivityCallback;
import tracker.RequestRegistry;

public final class o_2 implements ConnectivityCallback {

    public final p_2 b;
    public final RequestRegistry a;

    public o_2(p_2 handler,
               RequestRegistry listener) {
        this.b = handler;
        this.a = listener;
    }

    @Override
    public final void a(boolean z) {
        // A false report is ignored; only true triggers the restart.
        if (!z) {
            return;
        }

        synchronized (b) {
            RequestRegistry target = a;

            Iterator<LoadRequest> iter =
                    ((ArrayList<LoadRequest>) CollectionUtils.snapshot((Set) target.requests)).iterator();

            while (iter.hasNext()) {
                LoadRequest request = iter.next();

                if (request.isComplete() || request.isCleared()) {
                    continue;
                }

                // Each unfinished request is cleared first, then either begun again or added to
                // the pending set.
                request.clear();

                if (target.paused) {
                    ((HashSet) target.pendingRequests).add(request);
                } else {
                    request.begin();
                }
            }
        }
    }
}
