/*
 * Registers the two routes of the "app" group in ARouter's path-to-RouteMeta map: the main screen
 * as an activity, and the agreement dialog as a fragment that navigation instantiates.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.ui.main.MainActivity;
import ai.zile.app.ui.main.NotifyAgreementDialogFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both keys end in a slash, and lookup uses the exact key string, so a caller's path must
    // carry that slash too.
    atlas.put("/app/main/", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main/", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/notifyagreement/", RouteMeta.build(RouteType.FRAGMENT, NotifyAgreementDialogFragment.class, "/app/notifyagreement/", "app", null, -1, Integer.MIN_VALUE));
  }
}
