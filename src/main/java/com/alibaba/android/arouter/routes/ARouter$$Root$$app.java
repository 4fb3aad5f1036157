package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps each route group of the app to the table that fills it. ARouter loads a group's table the
 * first time one of its paths is used.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("player", ARouter$$Group$$player.class);
    routes.put("base", ARouter$$Group$$base.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("discover", ARouter$$Group$$discover.class);
    routes.put("course", ARouter$$Group$$course.class);
    routes.put("courselesson", ARouter$$Group$$courselesson.class);
    routes.put("device", ARouter$$Group$$device.class);
    routes.put("schedule", ARouter$$Group$$schedule.class);
  }
}
