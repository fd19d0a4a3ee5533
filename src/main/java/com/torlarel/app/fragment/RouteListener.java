/*
 * Callbacks for going back, going home, opening a URL and choosing a RouteInfo.
 */
package com.torlarel.app.fragment;

import com.torlarel.app.model.RouteInfo;

public interface RouteListener {
   void onNavigateBack();

   void onNavigateHome();

   void onOpenUrl(String url);

   void onRouteInfoSelected(RouteInfo routeInfo);
}
