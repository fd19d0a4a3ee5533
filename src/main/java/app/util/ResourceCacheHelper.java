/*
 * Reuses or creates request descriptors, and creates futures backed by completers.
 * obtainCachedRequest checks the caller's candidate, then the static CachedRequest.lastCached.
 * Only when neither matches does it build a new one, which then becomes lastCached. createFuture
 * links a completer to a new future before handing the completer to a resolver.
 */
package app.util;

import caching.CachedRequest;
import futures.CompleterFuture;
import futures.FutureCompleter;
import futures.FutureResolver;
import futures.PendingFuture;
import metrics.AnalyticsEvent;
import metrics.Dimensions;
import metrics.RequestType;
import options.RequestOptions;
import kotlin.jvm.internal.Intrinsics;
import style.Priority;

public abstract class ResourceCacheHelper {

    /**
     * A match needs the same RequestType instance, an equal priority, a width equal to the event's
     * and the same RequestOptions instance. Only the width of the event is compared.
     */
    public static CachedRequest obtainCachedRequest(CachedRequest cachedRequest, RequestType requestType, Priority priority, AnalyticsEvent analyticsEvent, RequestOptions requestOptions) {
        if (cachedRequest != null) {
            RequestType requestType2 = cachedRequest.requestType;
            if (requestType == requestType2) {
                Priority priority2 = cachedRequest.priority;
                if (Intrinsics.areEqual(priority, priority2) && analyticsEvent.getWidth() == cachedRequest.dimensions.width && requestOptions == cachedRequest.requestOptions) {
                    return cachedRequest;
                }
            }
        }
        CachedRequest cachedRequest2 = CachedRequest.lastCached;
        if (cachedRequest2 != null) {
            RequestType requestType3 = cachedRequest2.requestType;
            if (requestType == requestType3) {
                Priority priority3 = cachedRequest2.priority;
                if (Intrinsics.areEqual(priority, priority3) && analyticsEvent.getWidth() == cachedRequest2.dimensions.width && requestOptions == cachedRequest2.requestOptions) {
                    return cachedRequest2;
                }
            }
        }
        // The stored priority comes from RequestFactory.create, not the caller's value. The new
        // request is kept process-wide for the next call.
        Priority priorityCreate = RequestFactory.create(priority, requestType);
        float width = analyticsEvent.getWidth();
        float height = analyticsEvent.getHeight();
        Dimensions dimensions = new Dimensions(width, height);
        CachedRequest cachedRequest3 = new CachedRequest(requestType, priorityCreate, dimensions, requestOptions);
        CachedRequest.lastCached = cachedRequest3;
        return cachedRequest3;
    }

    public static CompleterFuture createFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new PendingFuture();
        CompleterFuture future = new CompleterFuture(completer);
        // The completer points at the future before attachCompleter runs, so the completer the
        // resolver receives already refers to the returned future.
        completer.future = future;
        // the resolver's class is the tag unless the resolver supplies one
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            // An exception from the resolver does not propagate; it fails the returned future
            // instead.
            future.delegate.setException(e);
        }
        return future;
    }
}
