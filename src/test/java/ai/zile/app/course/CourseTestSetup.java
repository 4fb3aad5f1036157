package ai.zile.app.course;

import ai.zile.app.course.base.VideoActivity;
import ai.zile.app.course.base.VideoPortraintActivity;
import ai.zile.app.course.course.threeteachercourse.ThreeTeacherCourseFragment;
import ai.zile.app.course.databinding.*;
import ai.zile.app.course.lesson.LessonLevelsActivity;
import ai.zile.app.course.lesson.cache.lesson.CheckCourseCacheActivity;
import ai.zile.app.course.lesson.opening.OpeningActivity;
import ai.zile.app.course.lesson.opening.sys.SysOpeningActivity;
import ai.zile.app.course.lesson.sections.howto.HowToActivity;
import ai.zile.app.course.main.CourseFragment;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Until the course mapper and the course route group compile (both name issue 10/11's classes),
 * the tests give the running app this course layouts and routes the way those two would.
 */
public final class CourseTestSetup {
    private static boolean done;

    public static synchronized void install() throws Exception {
        if (done) return;
        done = true;
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        ((MergedDataBinderMapper) mapper.get(null)).addMapper(new Bindings());
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        @SuppressWarnings("unchecked") Map<String, RouteMeta> atlas = (Map<String, RouteMeta>) routes.get(null);
        route(atlas, "/course/base/video", VideoActivity.class);
        route(atlas, "/course/base/video/portrait", VideoPortraintActivity.class);
        route(atlas, "/course/cache", CheckCourseCacheActivity.class);
        route(atlas, "/course/course_opening", SysOpeningActivity.class);
        atlas.put("/course/fragment/course", RouteMeta.build(RouteType.FRAGMENT, CourseFragment.class, "/course/fragment/course", "course", null, -1, Integer.MIN_VALUE));
        atlas.put("/course/fragment/threeteacher", RouteMeta.build(RouteType.FRAGMENT, ThreeTeacherCourseFragment.class, "/course/fragment/threeteacher", "course", null, -1, Integer.MIN_VALUE));
        route(atlas, "/course/lesson/levels", LessonLevelsActivity.class);
        route(atlas, "/course/lesson/video", HowToActivity.class);
        route(atlas, "/course/opening/", OpeningActivity.class);
        // issue 11: the theme application course and the parent course
        fragment(atlas, "/course/fragment/themeclass", ai.zile.app.course.course.themeclasscourse.ThemeClassCourseFragment.class);
        route(atlas, "/course/course/themeClassDetail", ai.zile.app.course.course.themeclasscourse.ThemeClassDetailCourseActivity.class);
        route(atlas, "/course/course/themeClassDetailDetail", ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailDetailCourseActivity.class);
        fragment(atlas, "/course/course/themeClassDetailDetailFragmentMenu", ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailMenuFragment.class);
        fragment(atlas, "/course/course/themeClassDetailDetailFragmentPPt", ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailPptFragment.class);
        fragment(atlas, "/course/fragment/parent", ai.zile.app.course.course.parentcourse.ParentCourseFragment.class);
        route(atlas, "/course/fragment/parentdetail", ai.zile.app.course.course.parentcourse.parentcoursedetail.ParentCourseDetailActivity.class);
        route(atlas, "/course/player/videoplayer", ai.zile.app.course.player.video.VideoPlayerActivity.class);
    }

    private static void route(Map<String, RouteMeta> atlas, String path, Class<?> type) {
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, type, path, "course", null, -1, Integer.MIN_VALUE));
    }

    private static void fragment(Map<String, RouteMeta> atlas, String path, Class<?> type) {
        atlas.put(path, RouteMeta.build(RouteType.FRAGMENT, type, path, "course", null, -1, Integer.MIN_VALUE));
    }

    private static final class Bindings extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
            if (layoutId == R.layout.course_activity_check_course_resource) return new CourseActivityCheckCourseResourceBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_howto) return new CourseActivityHowtoBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_howto_result) return new CourseActivityHowtoResultBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_howto_sys_result) return new CourseActivityHowtoSysResultBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_opening) return new CourseActivityOpeningBindingImpl(c, view);
            if (layoutId == R.layout.course_sys_activity_opening) return new CourseSysActivityOpeningBindingImpl(c, view);
            if (layoutId == R.layout.course_base_video_activity) return new CourseBaseVideoActivityBindingImpl(c, view);
            if (layoutId == R.layout.course_base_video_portrait_activity) return new CourseBaseVideoPortraitActivityBindingImpl(c, view);
            if (layoutId == R.layout.course_fragment_layout) return new CourseFragmentLayoutBindingImpl(c, view);
            if (layoutId == R.layout.parent_course_video_player_activity) return new ParentCourseVideoPlayerActivityBindingImpl(c, view);
            if (layoutId == R.layout.theme_class_course_fragment) return new ThemeClassCourseFragmentBindingImpl(c, view);
            if (layoutId == R.layout.theme_class_course_item_content) return new ThemeClassCourseItemContentBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_theme_class_detail) return new CourseActivityThemeClassDetailBindingImpl(c, view);
            if (layoutId == R.layout.theme_class_course_detail_item_header) return new ThemeClassCourseDetailItemHeaderBindingImpl(c, view);
            if (layoutId == R.layout.theme_class_course_detail_item_content) return new ThemeClassCourseDetailItemContentBindingImpl(c, view);
            if (layoutId == R.layout.theme_class_course_detail_item_error) return new ThemeClassCourseDetailItemErrorBindingImpl(c, view);
            if (layoutId == R.layout.theme_class_course_detail_item_white_error) return new ThemeClassCourseDetailItemWhiteErrorBindingImpl(c, view);
            if (layoutId == R.layout.course_activity_theme_class_detail_detail) return new CourseActivityThemeClassDetailDetailBindingImpl(c, view);
            if (layoutId == R.layout.theme_class_course_menu_fragment) return new ThemeClassCourseMenuFragmentBindingImpl(c, view);
            if (layoutId == R.layout.theme_class_course_detail_detail_menu_item_content) return new ThemeClassCourseDetailDetailMenuItemContentBindingImpl(c, view);
            if (layoutId == R.layout.theme_class_course_detail_detail_ppt_item_content) return new ThemeClassCourseDetailDetailPptItemContentBindingImpl(c, view);
            if (layoutId == R.layout.parent_course_fragment) return new ParentCourseFragmentBindingImpl(c, view);
            if (layoutId == R.layout.parent_course_item_content) return new ParentCourseItemContentBindingImpl(c, view);
            if (layoutId == R.layout.parent_course_detail_activity) return new ParentCourseDetailActivityBindingImpl(c, view);
            if (layoutId == R.layout.parent_course_detail_item_content) return new ParentCourseDetailItemContentBindingImpl(c, view);
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
