/*
 * Registers the ten routes of the user group in ARouter's path table, keyed by path. Each entry
 * holds its target class and route type, and a map of extra key to type code where the target
 * takes extras. Nine entries are pages (activities or fragments) and one is a provider, which the
 * providers table also lists so it can be found by interface as well as by path.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.user.about.AboutActivity;
import ai.zile.app.user.agreement.DyyAgreementActivity;
import ai.zile.app.user.baby.BabyInfoActivity;
import ai.zile.app.user.favorite.FavoriteActivity;
import ai.zile.app.user.favorite.FavoriteFragment;
import ai.zile.app.user.feedback.FeedbackActivity;
import ai.zile.app.user.main.UserFragment;
import ai.zile.app.user.parent.ParentInfoActivity;
import ai.zile.app.user.service.UserInfoServiceImpl;
import ai.zile.app.user.setting.SettingActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the user group: the profile tab, its screens, the favourites page and the user info
 * provider. The extras maps give each @Autowired key its type (8 String).
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put uses the path both as key and as the route's own path, with group "user" matching
    // the first path segment. A second put for the same path would replace the first. The last two
    // arguments are the same for every route in this table.
    atlas.put("/user/activity/favorite", RouteMeta.build(RouteType.ACTIVITY, FavoriteActivity.class, "/user/activity/favorite", "user", null, -1, Integer.MIN_VALUE));
    // BabyInfoActivity takes three extras, bindCode, kidId and from, all with type code 8;
    // ParentInfoActivity below takes only from.
    atlas.put("/user/baby/babyinfo", RouteMeta.build(RouteType.ACTIVITY, BabyInfoActivity.class, "/user/baby/babyinfo", "user", new HashMap<String, Integer>() {{put("bindCode", 8); put("kidId", 8); put("from", 8); }}, -1, Integer.MIN_VALUE));
    // The route type, not the path, decides what is opened: this /user/fragment/ path leads to an
    // Activity, as do the agreement, feedback, parentinfo and setting paths.
    atlas.put("/user/fragment/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/user/fragment/about", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment/agreement", RouteMeta.build(RouteType.ACTIVITY, DyyAgreementActivity.class, "/user/fragment/agreement", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment/favorite", RouteMeta.build(RouteType.FRAGMENT, FavoriteFragment.class, "/user/fragment/favorite", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/user/fragment/feedback", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment/parentinfo", RouteMeta.build(RouteType.ACTIVITY, ParentInfoActivity.class, "/user/fragment/parentinfo", "user", new HashMap<String, Integer>() {{put("from", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/fragment/setting", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment/user", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/user/fragment/user", "user", null, -1, Integer.MIN_VALUE));
    // The same class and path appear again in the providers table, keyed by the interface name.
    atlas.put("/user/service/UserInfoService", RouteMeta.build(RouteType.PROVIDER, UserInfoServiceImpl.class, "/user/service/UserInfoService", "user", null, -1, Integer.MIN_VALUE));
  }
}
