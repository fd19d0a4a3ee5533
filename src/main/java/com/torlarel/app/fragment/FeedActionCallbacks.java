/*
 * Callbacks a feed screen raises for a refresh, a chosen route and a chosen post.
 */
package com.torlarel.app.fragment;

import com.torlarel.app.feed.model.PostModalResponse;
import com.torlarel.app.model.RouteInfo;

public interface FeedActionCallbacks {
    void onRefresh();

    void onRouteSelected(RouteInfo routeInfo);

    void onPostSelected(PostModalResponse postModalResponse);
}
