/*
 * Performs one of two unrelated jobs, set by the constructor used. The ExecutionHolder constructor
 * sets i to 0 and writes a JSON payload into the session cache, under a file name taken from the
 * timestamp. The LayoutPassState constructor sets i to 1 and places the node chain's target using
 * the long value. holder and payload are typed Object so both shapes fit, and invoke casts them
 * back per branch, so each field must stay paired with the i its constructor sets.
 */
package app.cache.files;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import nodes.NodeUtils;
import app.functions.NullaryFunction;
import app.lambda2.HoverTouchView;
import logstore.FileOperation;
import app.logstore.FileOperation2;
import app.performance.SurveysDbHelper;
import app.util.FileOperations;

import placement.PlacementScope;

import kotlin.Unit;

import org.json.JSONObject;

import layout.DateSetListener;
import layout.LayoutNode;
import ui.layout.LayoutPassState;
import layout.LoadingCoroutine;
import layout.PermissionCoroutine;

/**
 * Either writes a JSON payload to the session cache or places a layout target,
 * depending on which constructor was used.
 */
public final class PlacementScopeTask extends Lambda implements NullaryFunction {

    public final int i;
    public final Object holder;
    public final Object payload;
    public final long timestamp;

    public PlacementScopeTask(ExecutionHolder holder, long timestamp, JSONObject data) {
        super(0);
        this.i = 0;
        this.holder = holder;
        this.timestamp = timestamp;
        this.payload = data;
    }

    public PlacementScopeTask(LayoutPassState state, DateSetListener listener, long j) {
        super(0);
        this.i = 1;
        this.holder = state;
        this.payload = listener;
        this.timestamp = j;
    }

    @Override
    public final Object invoke() {
        int i = this.i;
        long timestamp = this.timestamp;
        switch (i) {
            case 0: {
                SessionCacheDirectory2 sessionCacheDirectory2;
                ExecutionHolder holder = (ExecutionHolder) this.holder;
                // Same lazy fill of the shared cacheDir as the other tasks; if it stays null,
                // nothing is written.
                if (holder.cacheDir == null) {
                    SurveysDbHelper surveysDbHelper = holder.directoryProvider;
                    holder.cacheDir = SessionCacheDirectory2.of(surveysDbHelper.createEarlyCrashesTask());
                }
                SessionCacheDirectory2 cacheDir = holder.cacheDir;
                if (cacheDir != null) {
                    if (cacheDir.exists()) {
                        sessionCacheDirectory2 = cacheDir;
                    } else {
                        sessionCacheDirectory2 = null;
                    }
                    // A missing directory is created before the file operations run.
                    if (sessionCacheDirectory2 == null) {
                        FileOperations.createDirectories(cacheDir);
                    }
                    // The timestamp becomes the file id, e.g. 1700 gives "1700", which
                    // SessionFileResolver turns into 1700.txt inside the cache directory.
                    String fileId = String.valueOf(timestamp);
                    SessionFileResolver cache = new SessionFileResolver(holder, fileId);
                    FileOperation resolver = new FileOperation(2, cache);
                    FileOperation2 resolver2 = new FileOperation2(cache, 3, (JSONObject) this.payload);
                    // The FileOperation runs before the FileOperation2 that carries the payload;
                    // both resolve their file through the same SessionFileResolver.
                    resolver.perform(cacheDir);
                    resolver2.perform(cacheDir);
                }
                return Unit.INSTANCE;
            }
            default: {
                LayoutPassState state = (LayoutPassState) this.holder;
                PlacementScope placementScope = null;
                // In lookahead the scope comes straight from the chain's delegate, otherwise
                // through the delegate's scope owner; either path can leave it null.
                boolean lookahead = NodeUtils.isLookahead(state.owner);
                if (lookahead) {
                    LoadingCoroutine data = state.getNodeChain().delegate;
                    if (data != null) {
                        placementScope = data.placementScope;
                    }
                } else {
                    LayoutNode node = state.getNodeChain().delegate;
                    if (node != null) {
                        LoadingCoroutine data = node.getScopeOwner();
                        if (data != null) {
                            placementScope = data.placementScope;
                        }
                    }
                }
                // Falls back to the listener's own scope; the listener must be a HoverTouchView or
                // the cast throws ClassCastException.
                if (placementScope == null) {
                    DateSetListener touchListener = (DateSetListener) this.payload;
                    placementScope = ((HoverTouchView) touchListener).getPlacementScope();
                }
                PermissionCoroutine data = state.getNodeChain().getTarget();
                // The chain must have a target here, or this check throws before placement.
                Intrinsics.checkNotNull(data);
                PlacementScope.place(placementScope, data, timestamp);
                return Unit.INSTANCE;
            }
        }
    }
}
