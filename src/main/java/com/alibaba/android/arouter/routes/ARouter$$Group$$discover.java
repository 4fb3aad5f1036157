/*
 * Adds the seven "discover" group routes to ARouter's path map: four fragments and three
 * activities. All their keys lie under /discover/fragment/, so the path prefix does not tell which
 * kind a route is.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.discover.home.HomeListFragment;
import ai.zile.app.discover.main.DiscoverFragment2;
import ai.zile.app.discover.more.MoreAnimoActivity;
import ai.zile.app.discover.more.MoreFourHotActivity;
import ai.zile.app.discover.more.MoreFourHotAnimoFragment;
import ai.zile.app.discover.more.MoreFourHotAudioFragment;
import ai.zile.app.discover.more.MoreRecommendActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$discover implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/discover/fragment/discover", RouteMeta.build(RouteType.FRAGMENT, DiscoverFragment2.class, "/discover/fragment/discover", "discover", null, -1, Integer.MIN_VALUE));
    atlas.put("/discover/fragment/home", RouteMeta.build(RouteType.FRAGMENT, HomeListFragment.class, "/discover/fragment/home", "discover", null, -1, Integer.MIN_VALUE));
    // type is an int (3) and title a String (8). The four-hot activity on the next line declares
    // the same pair.
    atlas.put("/discover/fragment/home_more_animo", RouteMeta.build(RouteType.ACTIVITY, MoreAnimoActivity.class, "/discover/fragment/home_more_animo", "discover", new HashMap<String, Integer>() {{put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/discover/fragment/home_more_four_hot", RouteMeta.build(RouteType.ACTIVITY, MoreFourHotActivity.class, "/discover/fragment/home_more_four_hot", "discover", new HashMap<String, Integer>() {{put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The two four-hot fragments carry no parameter table, unlike the activity that shares their
    // key prefix.
    atlas.put("/discover/fragment/home_more_four_hot_animo", RouteMeta.build(RouteType.FRAGMENT, MoreFourHotAnimoFragment.class, "/discover/fragment/home_more_four_hot_animo", "discover", null, -1, Integer.MIN_VALUE));
    atlas.put("/discover/fragment/home_more_four_hot_audio", RouteMeta.build(RouteType.FRAGMENT, MoreFourHotAudioFragment.class, "/discover/fragment/home_more_four_hot_audio", "discover", null, -1, Integer.MIN_VALUE));
    // Here the int extra is named id rather than type, and title is again a String (8).
    atlas.put("/discover/fragment/home_more_recomment", RouteMeta.build(RouteType.ACTIVITY, MoreRecommendActivity.class, "/discover/fragment/home_more_recomment", "discover", new HashMap<String, Integer>() {{put("id", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
