/*
 * Registers the login module's routes by putting one RouteMeta per path into the atlas map it
 * receives, each keyed by its own path and tagged with the group "login". ARouter calls loadInto
 * when a route of this group is first needed, so the group must list every path it serves. The
 * last two arguments of each build call, -1 and Integer.MIN_VALUE, are the @Route defaults for
 * priority and extras.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.login.device.area.AreaSelectorActivity;
import ai.zile.app.login.device.bind.BindDeviceActivity;
import ai.zile.app.login.device.select.SelectDeviceActivity;
import ai.zile.app.login.dialog.ContractWebDialogFragment;
import ai.zile.app.login.login.LoginActivity;
import ai.zile.app.login.login.SplashActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the login group: the login choice, phone login, area picker, device binding screens and
 * the agreement dialog. The parameter maps name each @Autowired extra with its kind (3 int,
 * 8 string).
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means the target declares no @Autowired extras to be injected from the
    // intent.
    atlas.put("/login/device/area", RouteMeta.build(RouteType.ACTIVITY, AreaSelectorActivity.class, "/login/device/area", "login", null, -1, Integer.MIN_VALUE));
    // Double-brace initialisation makes an anonymous HashMap subclass whose initializer puts the
    // entries. kidId has kind 3, so callers must put it as an int extra.
    atlas.put("/login/device/binddevice", RouteMeta.build(RouteType.ACTIVITY, BindDeviceActivity.class, "/login/device/binddevice", "login", new HashMap<String, Integer>() {{put("kidId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/device/selectdevice", RouteMeta.build(RouteType.ACTIVITY, SelectDeviceActivity.class, "/login/device/selectdevice", "login", null, -1, Integer.MIN_VALUE));
    // RouteType.FRAGMENT makes navigation to this path return a new fragment instance instead of
    // starting an activity.
    atlas.put("/login/fragment/contract/", RouteMeta.build(RouteType.FRAGMENT, ContractWebDialogFragment.class, "/login/fragment/contract/", "login", null, -1, Integer.MIN_VALUE));
    // The key keeps its trailing slash, so callers must build "/login/login/" exactly, because
    // "/login/login" is a different map key. loginType is an int, while bindCode and from are
    // strings.
    atlas.put("/login/login/", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login/", "login", new HashMap<String, Integer>() {{put("bindCode", 8); put("loginType", 3); put("from", 8); }}, -1, Integer.MIN_VALUE));
    // refresh and from both have kind 8, so even a flag such as refresh travels as a string.
    atlas.put("/login/splash/", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/login/splash/", "login", new HashMap<String, Integer>() {{put("refresh", 8); put("from", 8); }}, -1, Integer.MIN_VALUE));
  }
}
