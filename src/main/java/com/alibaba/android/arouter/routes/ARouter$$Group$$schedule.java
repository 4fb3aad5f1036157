/*
 * Registers the schedule module's routes: loadInto puts one RouteMeta per path into the atlas map,
 * each keyed by its own path and tagged with the group "schedule", so ARouter can resolve any path
 * of the group after one call. Activities and fragments are mixed here, and the RouteType
 * argument, not the path's middle segment, decides whether navigation starts an activity or
 * returns a fragment. Each parameter map lists the extras the target's @Autowired fields take and
 * the kind each must arrive as; null means the target declares none.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.schedule.bilingual.BilingualScheduleActivity;
import ai.zile.app.schedule.bilingual.list.BilingualStudyListActivity;
import ai.zile.app.schedule.change.ChangeScheduleActivity;
import ai.zile.app.schedule.change.addschedule.LessenListActivity;
import ai.zile.app.schedule.change.addschedule.LessenMoreListActivity;
import ai.zile.app.schedule.change.progress.ChangeScheduleProgressActivity;
import ai.zile.app.schedule.change.select.SelectScheduleContentActivity;
import ai.zile.app.schedule.custom.CustomScheduleFragment;
import ai.zile.app.schedule.login.LoginScheduleActivity;
import ai.zile.app.schedule.main.ScheduleFragment;
import ai.zile.app.schedule.main.ScheduleTabFragment;
import ai.zile.app.schedule.punchcard.PunchCardActivity;
import ai.zile.app.schedule.punchcard.clipvideo.TrimVideoActivity;
import ai.zile.app.schedule.punchcard.editor.NewEditorActivity;
import ai.zile.app.schedule.punchcard.editor.preview.PreViewImgActivity;
import ai.zile.app.schedule.punchcard.editor.preview.PreViewVideoActivity;
import ai.zile.app.schedule.task.TaskFragment;
import ai.zile.app.schedule.task.detail.TaskDetailActivity;
import ai.zile.app.schedule.task.open.OpenTaskFragment;
import ai.zile.app.schedule.template.ScheduleTemplateActivity;
import ai.zile.app.schedule.web.ScheduleWebViewActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the schedule group: the schedule tab host and its schedule, task, custom and open-task
 * pages, task detail, the event editor and its pickers, templates, the system schedule after
 * activation, the bilingual plan and its progress lists, and the album web view. The parameter
 * maps name each @Autowired extra with its kind (0 boolean, 3 int, 8 string, 9 serializable,
 * 11 object). The daily check-in, its item editor, the picture and video previews and the video
 * clip screen complete it.
 */
public class ARouter$$Group$$schedule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The final -1 and Integer.MIN_VALUE on this and every entry are the @Route defaults for
    // priority and extras.
    atlas.put("/schedule/activity/clip_video", RouteMeta.build(RouteType.ACTIVITY, TrimVideoActivity.class, "/schedule/activity/clip_video", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/activity/pre_img", RouteMeta.build(RouteType.ACTIVITY, PreViewImgActivity.class, "/schedule/activity/pre_img", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/activity/pre_video", RouteMeta.build(RouteType.ACTIVITY, PreViewVideoActivity.class, "/schedule/activity/pre_video", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/activity/template", RouteMeta.build(RouteType.ACTIVITY, ScheduleTemplateActivity.class, "/schedule/activity/template", "schedule", null, -1, Integer.MIN_VALUE));
    // This path opens ChangeScheduleProgressActivity. Its extras are the same as those of the
    // study list route: contentListId as an int, and scheduleName and type as strings.
    atlas.put("/schedule/bilingual/list", RouteMeta.build(RouteType.ACTIVITY, ChangeScheduleProgressActivity.class, "/schedule/bilingual/list", "schedule", new HashMap<String, Integer>() {{put("contentListId", 3); put("scheduleName", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/bilingual/schedule", RouteMeta.build(RouteType.ACTIVITY, BilingualScheduleActivity.class, "/schedule/bilingual/schedule", "schedule", null, -1, Integer.MIN_VALUE));
    // Here type has kind 8, a string, while the change schedule route declares its own type as
    // kind 3, an int. The same key name takes a different kind depending on the target.
    atlas.put("/schedule/bilingual/select/list", RouteMeta.build(RouteType.ACTIVITY, SelectScheduleContentActivity.class, "/schedule/bilingual/select/list", "schedule", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/bilingual/study/list", RouteMeta.build(RouteType.ACTIVITY, BilingualStudyListActivity.class, "/schedule/bilingual/study/list", "schedule", new HashMap<String, Integer>() {{put("contentListId", 3); put("scheduleName", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // Seven extras: isLogin is a boolean, type and isSystemSchedule are ints,
    // scheduleEventListBean is a Serializable, and the other three are strings. Each must be put
    // with the matching Postcard method for injection to read it.
    atlas.put("/schedule/change/schedule", RouteMeta.build(RouteType.ACTIVITY, ChangeScheduleActivity.class, "/schedule/change/schedule", "schedule", new HashMap<String, Integer>() {{put("type", 3); put("isLogin", 0); put("isSystemSchedule", 3); put("scheduleEventListBean", 9); put("funcType", 8); put("formTaskDetailActivityImageUrl", 8); put("formTaskDetailActivityTitile", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/change/schedule_lessen_list", RouteMeta.build(RouteType.ACTIVITY, LessenListActivity.class, "/schedule/change/schedule_lessen_list", "schedule", null, -1, Integer.MIN_VALUE));
    // courseId is an int and title is a string.
    atlas.put("/schedule/change/schedule_lessen_more_list", RouteMeta.build(RouteType.ACTIVITY, LessenMoreListActivity.class, "/schedule/change/schedule_lessen_more_list", "schedule", new HashMap<String, Integer>() {{put("courseId", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // RouteType.FRAGMENT, so navigation returns a CustomScheduleFragment instance.
    atlas.put("/schedule/fragment/custom/schedule", RouteMeta.build(RouteType.FRAGMENT, CustomScheduleFragment.class, "/schedule/fragment/custom/schedule", "schedule", null, -1, Integer.MIN_VALUE));
    // editData has kind 11, an object. ARouter carries such values as JSON through a
    // SerializationService, which the app must register for this extra to work. checkId is an int
    // and title is a string.
    atlas.put("/schedule/fragment/editor", RouteMeta.build(RouteType.ACTIVITY, NewEditorActivity.class, "/schedule/fragment/editor", "schedule", new HashMap<String, Integer>() {{put("editData", 11); put("checkId", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/fragment/open/ask", RouteMeta.build(RouteType.FRAGMENT, OpenTaskFragment.class, "/schedule/fragment/open/ask", "schedule", null, -1, Integer.MIN_VALUE));
    // The path contains "fragment", but RouteType.ACTIVITY makes ARouter start PunchCardActivity.
    atlas.put("/schedule/fragment/punchcard", RouteMeta.build(RouteType.ACTIVITY, PunchCardActivity.class, "/schedule/fragment/punchcard", "schedule", null, -1, Integer.MIN_VALUE));
    // This route and the next two are fragment routes, so navigation returns instances for a host
    // to place.
    atlas.put("/schedule/fragment/schedule", RouteMeta.build(RouteType.FRAGMENT, ScheduleFragment.class, "/schedule/fragment/schedule", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/fragment/schedule/tab", RouteMeta.build(RouteType.FRAGMENT, ScheduleTabFragment.class, "/schedule/fragment/schedule/tab", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/fragment/task", RouteMeta.build(RouteType.FRAGMENT, TaskFragment.class, "/schedule/fragment/task", "schedule", null, -1, Integer.MIN_VALUE));
    // bindCode has kind 8, a string, the same kind as the bindCode extra on the login route.
    atlas.put("/schedule/login/schedule", RouteMeta.build(RouteType.ACTIVITY, LoginScheduleActivity.class, "/schedule/login/schedule", "schedule", new HashMap<String, Integer>() {{put("bindCode", 8); }}, -1, Integer.MIN_VALUE));
    // The same three extras as the list routes, plus isLocal as a boolean.
    atlas.put("/schedule/task/detail", RouteMeta.build(RouteType.ACTIVITY, TaskDetailActivity.class, "/schedule/task/detail", "schedule", new HashMap<String, Integer>() {{put("contentListId", 3); put("scheduleName", 8); put("type", 8); put("isLocal", 0); }}, -1, Integer.MIN_VALUE));
    // No parameter map, so ScheduleWebViewActivity has no declared @Autowired extras.
    atlas.put("/schedule/web/webview", RouteMeta.build(RouteType.ACTIVITY, ScheduleWebViewActivity.class, "/schedule/web/webview", "schedule", null, -1, Integer.MIN_VALUE));
  }
}
