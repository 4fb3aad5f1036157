/*
 * Fills ARouter's route map with the destinations of the "course" group. Each put pairs a path key
 * with a RouteMeta that names the class to open, says whether it is started as an activity or
 * instantiated as a fragment, gives the group, and may carry a table of parameter names mapped to
 * type codes. ARouter calls loadInto with its shared map when a route in this group is first
 * needed, and later navigation reads entries from that map. Every entry leaves priority at -1 and
 * the extra flags at Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.course.base.VideoActivity;
import ai.zile.app.course.base.VideoPortraintActivity;
import ai.zile.app.course.course.parentcourse.ParentCourseFragment;
import ai.zile.app.course.course.parentcourse.parentcoursedetail.ParentCourseDetailActivity;
import ai.zile.app.course.course.themeclasscourse.ThemeClassCourseFragment;
import ai.zile.app.course.course.themeclasscourse.ThemeClassDetailCourseActivity;
import ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailDetailCourseActivity;
import ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailMenuFragment;
import ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailPptFragment;
import ai.zile.app.course.course.threeteachercourse.ThreeTeacherCourseFragment;
import ai.zile.app.course.lesson.LessonLevelsActivity;
import ai.zile.app.course.lesson.cache.lesson.CheckCourseCacheActivity;
import ai.zile.app.course.lesson.opening.OpeningActivity;
import ai.zile.app.course.lesson.opening.sys.SysOpeningActivity;
import ai.zile.app.course.lesson.sections.game.choose.ListenChooseActivity;
import ai.zile.app.course.lesson.sections.game.flip.WordFlipCardActivity;
import ai.zile.app.course.lesson.sections.game.flip.finish.GameResultActivity;
import ai.zile.app.course.lesson.sections.howto.HowToActivity;
import ai.zile.app.course.lesson.sections.ranking.CourseWebViewActivity;
import ai.zile.app.course.lesson.sections.reading.ReadingActivity;
import ai.zile.app.course.lesson.sections.reading.report.ReadingReportActivity;
import ai.zile.app.course.lesson.sections.report.quiz.QuizReportActivity;
import ai.zile.app.course.lesson.sections.report.word.ReportActivity;
import ai.zile.app.course.lesson.sections.showtime.ShowTimeActivity;
import ai.zile.app.course.lesson.sections.showtime.fragment.content.ShowTimeContentFragment;
import ai.zile.app.course.lesson.sections.showtime.fragment.finish.ShowTimeFinishFragment;
import ai.zile.app.course.lesson.sections.showtime.report.ShowTimeReportActivity;
import ai.zile.app.course.lesson.sections.teacher.AddTeacherActivity;
import ai.zile.app.course.lesson.sections.video.SimplePlayerActivity;
import ai.zile.app.course.lesson.sections.word.mole.WordMoleActivity;
import ai.zile.app.course.lesson.sections.word.mould.WordMouldActivity;
import ai.zile.app.course.lesson.sections.word.mould.detail.WordMouldDetailFragment;
import ai.zile.app.course.lesson.sections.word.repeat.RepeatWordActivity;
import ai.zile.app.course.lesson.sections.word.repeat.detail.RepeatWordDetailFragment;
import ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity;
import ai.zile.app.course.main.CourseFragment;
import ai.zile.app.course.player.video.VideoPlayerActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/course/base/video", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/course/base/video", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/base/video/portrait", RouteMeta.build(RouteType.ACTIVITY, VideoPortraintActivity.class, "/course/base/video/portrait", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/cache", RouteMeta.build(RouteType.ACTIVITY, CheckCourseCacheActivity.class, "/course/cache", "course", null, -1, Integer.MIN_VALUE));
    // Double-brace initialization builds an anonymous HashMap whose values are ARouter TypeKind
    // ordinals, and 8 is String, so all five extras here are strings. The key keeps its capital
    // letters while the path stored in the RouteMeta is lower case, and the map is searched by the
    // key.
    atlas.put("/course/course/themeClassDetail", RouteMeta.build(RouteType.ACTIVITY, ThemeClassDetailCourseActivity.class, "/course/course/themeclassdetail", "course", new HashMap<String, Integer>() {{put("subTitle", 8); put("levelId", 8); put("displayLevelName", 8); put("iconUrl", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // allData uses code 11, the OBJECT kind, while levelId and displayLevelName are strings (8).
    // As on the line above, the key and the stored path differ in case.
    atlas.put("/course/course/themeClassDetailDetail", RouteMeta.build(RouteType.ACTIVITY, ThemeClassDetailDetailCourseActivity.class, "/course/course/themeclassdetaildetail", "course", new HashMap<String, Integer>() {{put("allData", 11); put("levelId", 8); put("displayLevelName", 8); }}, -1, Integer.MIN_VALUE));
    // Fragment routes are not started: navigation creates an instance of the class and hands it
    // back to the caller, who must attach it.
    atlas.put("/course/course/themeClassDetailDetailFragmentMenu", RouteMeta.build(RouteType.FRAGMENT, ThemeClassDetailMenuFragment.class, "/course/course/themeclassdetaildetailfragmentmenu", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/course/themeClassDetailDetailFragmentPPt", RouteMeta.build(RouteType.FRAGMENT, ThemeClassDetailPptFragment.class, "/course/course/themeclassdetaildetailfragmentppt", "course", null, -1, Integer.MIN_VALUE));
    // This key maps to SysOpeningActivity, while /course/opening/ further down maps to
    // OpeningActivity. The exact string therefore picks which opening screen appears.
    atlas.put("/course/course_opening", RouteMeta.build(RouteType.ACTIVITY, SysOpeningActivity.class, "/course/course_opening", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/fragment/course", RouteMeta.build(RouteType.FRAGMENT, CourseFragment.class, "/course/fragment/course", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/fragment/parent", RouteMeta.build(RouteType.FRAGMENT, ParentCourseFragment.class, "/course/fragment/parent", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/fragment/parentdetail", RouteMeta.build(RouteType.ACTIVITY, ParentCourseDetailActivity.class, "/course/fragment/parentdetail", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/fragment/themeclass", RouteMeta.build(RouteType.FRAGMENT, ThemeClassCourseFragment.class, "/course/fragment/themeclass", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/fragment/threeteacher", RouteMeta.build(RouteType.FRAGMENT, ThreeTeacherCourseFragment.class, "/course/fragment/threeteacher", "course", null, -1, Integer.MIN_VALUE));
    // The doubled slash is part of the key, so a path with a single slash at that point finds no
    // entry.
    atlas.put("/course/fragment/word//mould/detail", RouteMeta.build(RouteType.FRAGMENT, WordMouldDetailFragment.class, "/course/fragment/word//mould/detail", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/fragment/word//repeat/detail", RouteMeta.build(RouteType.FRAGMENT, RepeatWordDetailFragment.class, "/course/fragment/word//repeat/detail", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/game/result", RouteMeta.build(RouteType.ACTIVITY, GameResultActivity.class, "/course/game/result", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/lesson/levels", RouteMeta.build(RouteType.ACTIVITY, LessonLevelsActivity.class, "/course/lesson/levels", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/lesson/teacher", RouteMeta.build(RouteType.ACTIVITY, AddTeacherActivity.class, "/course/lesson/teacher", "course", null, -1, Integer.MIN_VALUE));
    // The key mentions video, but the destination is HowToActivity. The class argument, not the
    // path text, decides what opens.
    atlas.put("/course/lesson/video", RouteMeta.build(RouteType.ACTIVITY, HowToActivity.class, "/course/lesson/video", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/listen/choose", RouteMeta.build(RouteType.ACTIVITY, ListenChooseActivity.class, "/course/listen/choose", "course", null, -1, Integer.MIN_VALUE));
    // One String (8) extra, named path. This key ends with a slash, unlike most keys in this
    // group.
    atlas.put("/course/opening/", RouteMeta.build(RouteType.ACTIVITY, OpeningActivity.class, "/course/opening/", "course", new HashMap<String, Integer>() {{put("path", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/player/videoplayer", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/course/player/videoplayer", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/quiz/report", RouteMeta.build(RouteType.ACTIVITY, QuizReportActivity.class, "/course/quiz/report", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/reading", RouteMeta.build(RouteType.ACTIVITY, ReadingActivity.class, "/course/reading", "course", null, -1, Integer.MIN_VALUE));
    // top, left, bottom and right are ints (3), and storyBean is Parcelable (10), so the caller
    // must put a Parcelable under that exact name.
    atlas.put("/course/reading/report", RouteMeta.build(RouteType.ACTIVITY, ReadingReportActivity.class, "/course/reading/report", "course", new HashMap<String, Integer>() {{put("top", 3); put("left", 3); put("bottom", 3); put("right", 3); put("storyBean", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/showtime", RouteMeta.build(RouteType.ACTIVITY, ShowTimeActivity.class, "/course/showtime", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/showtime/fragment/content", RouteMeta.build(RouteType.FRAGMENT, ShowTimeContentFragment.class, "/course/showtime/fragment/content", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/showtime/fragment/finish", RouteMeta.build(RouteType.FRAGMENT, ShowTimeFinishFragment.class, "/course/showtime/fragment/finish", "course", null, -1, Integer.MIN_VALUE));
    // Nine extras: score, the four edges and openMouthNumber are ints (3), while imageLeft,
    // imageRight and title are strings (8). The order of the puts has no effect on lookup.
    atlas.put("/course/showtime/report", RouteMeta.build(RouteType.ACTIVITY, ShowTimeReportActivity.class, "/course/showtime/report", "course", new HashMap<String, Integer>() {{put("score", 3); put("top", 3); put("imageRight", 8); put("left", 3); put("imageLeft", 8); put("bottom", 3); put("right", 3); put("title", 8); put("openMouthNumber", 3); }}, -1, Integer.MIN_VALUE));
    // name and url are both String (8) extras.
    atlas.put("/course/simple/player", RouteMeta.build(RouteType.ACTIVITY, SimplePlayerActivity.class, "/course/simple/player", "course", new HashMap<String, Integer>() {{put("name", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/web/webview", RouteMeta.build(RouteType.ACTIVITY, CourseWebViewActivity.class, "/course/web/webview", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/word/all/report", RouteMeta.build(RouteType.ACTIVITY, WordMouldReportActivity.class, "/course/word/all/report", "course", new HashMap<String, Integer>() {{put("path", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/word/flipcard", RouteMeta.build(RouteType.ACTIVITY, WordFlipCardActivity.class, "/course/word/flipcard", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/word/mole", RouteMeta.build(RouteType.ACTIVITY, WordMoleActivity.class, "/course/word/mole", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/word/mould", RouteMeta.build(RouteType.ACTIVITY, WordMouldActivity.class, "/course/word/mould", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/word/repeat", RouteMeta.build(RouteType.ACTIVITY, RepeatWordActivity.class, "/course/word/repeat", "course", null, -1, Integer.MIN_VALUE));
    // Every key in this method is distinct, so no put overwrites an earlier one. Adding a
    // duplicate key would replace the first route without any error.
    atlas.put("/course/word/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/course/word/report", "course", null, -1, Integer.MIN_VALUE));
  }
}
