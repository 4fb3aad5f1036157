/*
 * Registers two provider implementations under the full name of the interface each serves, so a
 * lookup by interface finds the same class and path as the path entries in the group tables: the
 * JSON service under SerializationService, and the user info service under UserInfoService.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.base.bean.JsonServiceImpl;
import ai.zile.app.user.service.UserInfoServiceImpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Maps each provider interface to its implementation, for navigation(Class) lookups.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, Integer.MIN_VALUE));
    providers.put("ai.zile.app.base.commonservice.user.service.UserInfoService", RouteMeta.build(RouteType.PROVIDER, UserInfoServiceImpl.class, "/user/service/UserInfoService", "user", null, -1, Integer.MIN_VALUE));
  }
}
