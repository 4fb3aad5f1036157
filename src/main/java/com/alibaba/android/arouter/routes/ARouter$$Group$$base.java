/*
 * Puts the single "base" group route, a web-view activity, into the map ARouter fills through
 * loadInto. The key's first segment and the group argument are both "base".
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.base.web.AppWebViewActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base/web/webview", RouteMeta.build(RouteType.ACTIVITY, AppWebViewActivity.class, "/base/web/webview", "base", null, -1, Integer.MIN_VALUE));
  }
}
