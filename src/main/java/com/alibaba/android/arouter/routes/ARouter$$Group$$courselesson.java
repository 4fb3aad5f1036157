package com.alibaba.android.arouter.routes;

import ai.zile.app.course.lesson.sections.howto.report.HowToReportActivity;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportSysActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$courselesson implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both routes have no parameter table (null), so nothing is declared for autowiring.
    atlas.put("/courselesson/video/report", RouteMeta.build(RouteType.ACTIVITY, HowToReportActivity.class, "/courselesson/video/report", "courselesson", null, -1, Integer.MIN_VALUE));
    // This key only extends the one above with "/sys". Lookups match whole keys, so the two never
    // collide.
    atlas.put("/courselesson/video/report/sys", RouteMeta.build(RouteType.ACTIVITY, HowToReportSysActivity.class, "/courselesson/video/report/sys", "courselesson", null, -1, Integer.MIN_VALUE));
  }
}
