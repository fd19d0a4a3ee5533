/*
 * Turns taps in the clips content into feature launches on the hosting activity. Kind 0 takes a
 * VideoData and builds a route whose JSON payload carries the video's media URI under "url"; any
 * other kind takes a ready RouteInfo. Both open the route as a Feature with SECONDARY priority
 * through the activity held by the fragment's activityCallbacks, and both do nothing when those
 * callbacks are null.
 */
package app.clips.ui;

import kotlin.jvm.internal.Intrinsics;
import app.functions.UnaryFunction;
import com.google.gson.JsonObject;
import kotlin.Unit;
import app.core.Priority;
import app.core.RouteType;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.NavigationCallbacks2;
import com.torlarel.app.clips.models.VideoData;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;

public final class NavigationCallback implements UnaryFunction {
    public final int kind;
    public final HomeFragment fragment;

    public NavigationCallback(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        switch (kind) {
            case 0: {
                VideoData videoData = (VideoData) argument;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(videoData, "it");
                NavigationCallbacks2 navigationCallbacks = homeFragment.activityCallbacks;
                if (navigationCallbacks != null) {
                    String routeType = RouteType.VIEW.getRouteType();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("url", videoData.getMediaUri());
                    // Route name "contacts", the view route type and the JSON payload; the
                    // trailing 4 and null are passed to the constructor as they stand.
                    RouteInfo routeInfo = new RouteInfo("contacts", routeType, null, jsonObject, 4, null);
                    int defaultIndex = NavigationBaseActivity.DEFAULT_INDEX;
                    NavigationBaseActivity activity = navigationCallbacks.activity;
                    activity.getClass();
                    // A route whose type comes back null is dropped without opening anything.
                    if (routeInfo.getRouteType() != null) {
                        activity.openFeature(new Feature(routeInfo), Priority.SECONDARY);
                    }
                }
                return unit;
            }
            default: {
                RouteInfo routeInfo = (RouteInfo) argument;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(routeInfo, "it");
                NavigationCallbacks2 navigationCallbacks = homeFragment.activityCallbacks;
                if (navigationCallbacks != null) {
                    int defaultIndex = NavigationBaseActivity.DEFAULT_INDEX;
                    NavigationBaseActivity activity = navigationCallbacks.activity;
                    activity.getClass();
                    // Same check as the video case, applied to the route passed in.
                    if (routeInfo.getRouteType() != null) {
                        activity.openFeature(new Feature(routeInfo), Priority.SECONDARY);
                    }
                }
                return unit;
            }
        }
    }
}
