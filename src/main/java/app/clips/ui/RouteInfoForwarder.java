/*
 * Forwards a non-null RouteInfo to a navigation callback; both kinds run the same steps.
 */
package app.clips.ui;

import com.torlarel.app.model.RouteInfo;

import app.functions.UnaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RouteInfoForwarder implements UnaryFunction {
    public final int kind;
    public final NavigationCallback onRouteSelected;

    public RouteInfoForwarder(NavigationCallback clipsCallback, int i) {
        this.kind = i;
        this.onRouteSelected = clipsCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        NavigationCallback clipsCallback = this.onRouteSelected;
        // The cast comes before the null check, so a wrong argument type fails with
        // ClassCastException and a null fails the null check, in either case before the callback
        // runs.
        RouteInfo it = (RouteInfo) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                clipsCallback.invoke(it);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                clipsCallback.invoke(it);
                return Unit.INSTANCE;
        }
    }
}
