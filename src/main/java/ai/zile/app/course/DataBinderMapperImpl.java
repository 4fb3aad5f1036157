/*
 * Resolves Android data binding objects for this module's layouts: given an inflated root view and
 * its R.layout id, it picks and builds the matching binding class. A static SparseIntArray turns
 * each R.layout id into a small local code from 1 to 47. A switch on that code checks the root
 * view's tag string and constructs the binding. Two nested tables, filled on first use, answer the
 * reverse lookups from tag string to layout id and from binding variable id to name. Ids outside
 * this module return null, 0 or null here, and collectDependencies names four other mappers to
 * consult. The constants, the lookup table, the switch and the tag table must stay in step: each
 * layout needs its code, its lookup entry, its case and its tag entry.
 */
package ai.zile.app.course;

import ai.zile.app.course.databinding.CourseActivityCheckCourseResourceBindingImpl;
import ai.zile.app.course.databinding.CourseActivityGameResultBindingImpl;
import ai.zile.app.course.databinding.CourseActivityHowtoBindingImpl;
import ai.zile.app.course.databinding.CourseActivityHowtoResultBindingImpl;
import ai.zile.app.course.databinding.CourseActivityHowtoSysResultBindingImpl;
import ai.zile.app.course.databinding.CourseActivityListenChooseBindingImpl;
import ai.zile.app.course.databinding.CourseActivityOpeningBindingImpl;
import ai.zile.app.course.databinding.CourseActivityQuizReportBindingImpl;
import ai.zile.app.course.databinding.CourseActivityReadReportBindingImpl;
import ai.zile.app.course.databinding.CourseActivityReadingBindingImpl;
import ai.zile.app.course.databinding.CourseActivityRepeatWordBindingImpl;
import ai.zile.app.course.databinding.CourseActivityReportBindingImpl;
import ai.zile.app.course.databinding.CourseActivityShowTimeBindingImpl;
import ai.zile.app.course.databinding.CourseActivitySimplePlayerBindingImpl;
import ai.zile.app.course.databinding.CourseActivityThemeClassDetailBindingImpl;
import ai.zile.app.course.databinding.CourseActivityThemeClassDetailDetailBindingImpl;
import ai.zile.app.course.databinding.CourseActivityWordFlipCardBindingImpl;
import ai.zile.app.course.databinding.CourseActivityWordMoleBindingImpl;
import ai.zile.app.course.databinding.CourseActivityWordMouldBindingImpl;
import ai.zile.app.course.databinding.CourseActivityWordMouldReportBindingImpl;
import ai.zile.app.course.databinding.CourseBaseVideoActivityBindingImpl;
import ai.zile.app.course.databinding.CourseBaseVideoPortraitActivityBindingImpl;
import ai.zile.app.course.databinding.CourseDialogReportTipsBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentLayoutBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentShowTimeContentBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentShowTimeFinishBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentShowTimeReportBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentStartReadingBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentWordMouldDetailBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentWordRepeatDetailBindingImpl;
import ai.zile.app.course.databinding.CourseSysActivityOpeningBindingImpl;
import ai.zile.app.course.databinding.ParentCourseDetailActivityBindingImpl;
import ai.zile.app.course.databinding.ParentCourseDetailItemContentBindingImpl;
import ai.zile.app.course.databinding.ParentCourseFragmentBindingImpl;
import ai.zile.app.course.databinding.ParentCourseItemContentBindingImpl;
import ai.zile.app.course.databinding.ParentCourseVideoPlayerActivityBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseDetailDetailMenuItemContentBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseDetailDetailPptItemContentBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseDetailItemContentBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseDetailItemErrorBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseDetailItemHeaderBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseDetailItemWhiteErrorBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseFragmentBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseItemContentBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseMenuFragmentBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCoursePptFragmentBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static, so any number of instances share the same
 * lookups. INTERNAL_LAYOUT_ID_LOOKUP is filled when this class initializes, and the nested tables
 * are filled when first touched.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout codes run from 1 to 47 in the alphabetical order of the layout names. They
     * start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and getDataBinder
     * treats 0 as an id this module does not hold. A new code must be positive, or the check in
     * getDataBinder would skip it. It must also be unique, since a repeated value would not
     * compile as a second case label.
     */
    private static final int LAYOUT_COURSEACTIVITYCHECKCOURSERESOURCE = 1;

    private static final int LAYOUT_COURSEACTIVITYGAMERESULT = 2;

    private static final int LAYOUT_COURSEACTIVITYHOWTO = 3;

    private static final int LAYOUT_COURSEACTIVITYHOWTORESULT = 4;

    private static final int LAYOUT_COURSEACTIVITYHOWTOSYSRESULT = 5;

    private static final int LAYOUT_COURSEACTIVITYLISTENCHOOSE = 6;

    private static final int LAYOUT_COURSEACTIVITYOPENING = 7;

    private static final int LAYOUT_COURSEACTIVITYQUIZREPORT = 8;

    private static final int LAYOUT_COURSEACTIVITYREADREPORT = 9;

    private static final int LAYOUT_COURSEACTIVITYREADING = 10;

    private static final int LAYOUT_COURSEACTIVITYREPEATWORD = 11;

    private static final int LAYOUT_COURSEACTIVITYREPORT = 12;

    private static final int LAYOUT_COURSEACTIVITYSHOWTIME = 13;

    private static final int LAYOUT_COURSEACTIVITYSIMPLEPLAYER = 14;

    private static final int LAYOUT_COURSEACTIVITYTHEMECLASSDETAIL = 15;

    private static final int LAYOUT_COURSEACTIVITYTHEMECLASSDETAILDETAIL = 16;

    private static final int LAYOUT_COURSEACTIVITYWORDFLIPCARD = 17;

    private static final int LAYOUT_COURSEACTIVITYWORDMOLE = 18;

    private static final int LAYOUT_COURSEACTIVITYWORDMOULD = 19;

    private static final int LAYOUT_COURSEACTIVITYWORDMOULDREPORT = 20;

    /**
     * Codes 21 and 22 belong to course_base_video_activity and
     * course_base_video_portrait_activity. Codes are only compared and stored as values, never
     * used as an array index, so the order matters only for readability.
     */
    private static final int LAYOUT_COURSEBASEVIDEOACTIVITY = 21;

    private static final int LAYOUT_COURSEBASEVIDEOPORTRAITACTIVITY = 22;

    private static final int LAYOUT_COURSEDIALOGREPORTTIPS = 23;

    private static final int LAYOUT_COURSEFRAGMENT = 24;

    private static final int LAYOUT_COURSEFRAGMENTLAYOUT = 25;

    private static final int LAYOUT_COURSEFRAGMENTSHOWTIMECONTENT = 26;

    private static final int LAYOUT_COURSEFRAGMENTSHOWTIMEFINISH = 27;

    private static final int LAYOUT_COURSEFRAGMENTSHOWTIMEREPORT = 28;

    private static final int LAYOUT_COURSEFRAGMENTSTARTREADING = 29;

    private static final int LAYOUT_COURSEFRAGMENTWORDMOULDDETAIL = 30;

    private static final int LAYOUT_COURSEFRAGMENTWORDREPEATDETAIL = 31;

    private static final int LAYOUT_COURSESYSACTIVITYOPENING = 32;

    /**
     * Codes 33 to 37 cover the five parent_course layouts; the alphabetical order puts them after
     * every course_ layout.
     */
    private static final int LAYOUT_PARENTCOURSEDETAILACTIVITY = 33;

    private static final int LAYOUT_PARENTCOURSEDETAILITEMCONTENT = 34;

    private static final int LAYOUT_PARENTCOURSEFRAGMENT = 35;

    private static final int LAYOUT_PARENTCOURSEITEMCONTENT = 36;

    private static final int LAYOUT_PARENTCOURSEVIDEOPLAYERACTIVITY = 37;

    /**
     * Codes 38 to 47 cover the ten theme_class_course layouts. The detail_detail item layouts come
     * first because the codes follow name order.
     */
    private static final int LAYOUT_THEMECLASSCOURSEDETAILDETAILMENUITEMCONTENT = 38;

    private static final int LAYOUT_THEMECLASSCOURSEDETAILDETAILPPTITEMCONTENT = 39;

    private static final int LAYOUT_THEMECLASSCOURSEDETAILITEMCONTENT = 40;

    private static final int LAYOUT_THEMECLASSCOURSEDETAILITEMERROR = 41;

    private static final int LAYOUT_THEMECLASSCOURSEDETAILITEMHEADER = 42;

    private static final int LAYOUT_THEMECLASSCOURSEDETAILITEMWHITEERROR = 43;

    private static final int LAYOUT_THEMECLASSCOURSEFRAGMENT = 44;

    private static final int LAYOUT_THEMECLASSCOURSEITEMCONTENT = 45;

    private static final int LAYOUT_THEMECLASSCOURSEMENUFRAGMENT = 46;

    /**
     * 47 is both the highest code and the number of layouts. The SparseIntArray below and the
     * HashMap in InnerLayoutIdLookup are both created with room for 47 entries.
     */
    private static final int LAYOUT_THEMECLASSCOURSEPPTFRAGMENT = 47;

    /**
     * Keys are R.layout resource ids and values are the local codes above. 47 is only the starting
     * capacity, so adding entries would grow the array rather than fail.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

    static {
        // Runs once at class initialization, so the table is full before any getDataBinder call
        // can read it. Each put pairs one layout resource with its code. Putting the same resource
        // twice would keep only the later code.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_check_course_resource, LAYOUT_COURSEACTIVITYCHECKCOURSERESOURCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_game_result, LAYOUT_COURSEACTIVITYGAMERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_howto, LAYOUT_COURSEACTIVITYHOWTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_howto_result, LAYOUT_COURSEACTIVITYHOWTORESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_howto_sys_result, LAYOUT_COURSEACTIVITYHOWTOSYSRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_listen_choose, LAYOUT_COURSEACTIVITYLISTENCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_opening, LAYOUT_COURSEACTIVITYOPENING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_quiz_report, LAYOUT_COURSEACTIVITYQUIZREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_read_report, LAYOUT_COURSEACTIVITYREADREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_reading, LAYOUT_COURSEACTIVITYREADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_repeat_word, LAYOUT_COURSEACTIVITYREPEATWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_report, LAYOUT_COURSEACTIVITYREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_show_time, LAYOUT_COURSEACTIVITYSHOWTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_simple_player, LAYOUT_COURSEACTIVITYSIMPLEPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_theme_class_detail, LAYOUT_COURSEACTIVITYTHEMECLASSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_theme_class_detail_detail, LAYOUT_COURSEACTIVITYTHEMECLASSDETAILDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_word_flip_card, LAYOUT_COURSEACTIVITYWORDFLIPCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_word_mole, LAYOUT_COURSEACTIVITYWORDMOLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_word_mould, LAYOUT_COURSEACTIVITYWORDMOULD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_word_mould_report, LAYOUT_COURSEACTIVITYWORDMOULDREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_base_video_activity, LAYOUT_COURSEBASEVIDEOACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_base_video_portrait_activity, LAYOUT_COURSEBASEVIDEOPORTRAITACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_dialog_report_tips, LAYOUT_COURSEDIALOGREPORTTIPS);
        // course_fragment and course_fragment_layout are separate keys with codes 24 and 25. The
        // lookup matches the exact resource id, never a name prefix.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment, LAYOUT_COURSEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_layout, LAYOUT_COURSEFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_show_time_content, LAYOUT_COURSEFRAGMENTSHOWTIMECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_show_time_finish, LAYOUT_COURSEFRAGMENTSHOWTIMEFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_show_time_report, LAYOUT_COURSEFRAGMENTSHOWTIMEREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_start_reading, LAYOUT_COURSEFRAGMENTSTARTREADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_word_mould_detail, LAYOUT_COURSEFRAGMENTWORDMOULDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_word_repeat_detail, LAYOUT_COURSEFRAGMENTWORDREPEATDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_sys_activity_opening, LAYOUT_COURSESYSACTIVITYOPENING);
        // From here the keys are the parent_course and theme_class_course layouts, codes 33 to 47,
        // in the same order as the constants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_course_detail_activity, LAYOUT_PARENTCOURSEDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_course_detail_item_content, LAYOUT_PARENTCOURSEDETAILITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_course_fragment, LAYOUT_PARENTCOURSEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_course_item_content, LAYOUT_PARENTCOURSEITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_course_video_player_activity, LAYOUT_PARENTCOURSEVIDEOPLAYERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_detail_detail_menu_item_content, LAYOUT_THEMECLASSCOURSEDETAILDETAILMENUITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_detail_detail_ppt_item_content, LAYOUT_THEMECLASSCOURSEDETAILDETAILPPTITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_detail_item_content, LAYOUT_THEMECLASSCOURSEDETAILITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_detail_item_error, LAYOUT_THEMECLASSCOURSEDETAILITEMERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_detail_item_header, LAYOUT_THEMECLASSCOURSEDETAILITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_detail_item_white_error, LAYOUT_THEMECLASSCOURSEDETAILITEMWHITEERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_fragment, LAYOUT_THEMECLASSCOURSEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_item_content, LAYOUT_THEMECLASSCOURSEITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_menu_fragment, LAYOUT_THEMECLASSCOURSEMENUFRAGMENT);
        // Last entry. With it the table holds 47 pairs, one per code, so every code from 1 to 47
        // is reachable from one layout id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_ppt_fragment, LAYOUT_THEMECLASSCOURSEPPTFRAGMENT);
    }

    /**
     * Handles a layout with a single root view. Example: for R.layout.course_activity_opening the
     * lookup yields 7, and the root's tag must equal "layout/course_activity_opening_0". A
     * CourseActivityOpeningBindingImpl is then built on that view with the given component. An id
     * this table does not hold yields 0, and the method returns null without touching the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing key gives 0, which skips the whole block and reaches the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts. A null view here would throw
            // NullPointerException from getTag, while for unknown layouts the view is never
            // dereferenced.
            final Object tag = view.getTag();
            // A known layout whose root carries no tag cannot be checked, so the call fails with a
            // RuntimeException instead of building a binding on an unverified view.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with the one exact string for its layout. It either
            // returns a new binding or throws IllegalArgumentException naming the layout and the
            // tag received. No case falls through to the next, because every branch ends in a
            // return or a throw.
            switch(localizedLayoutId) {
                case  LAYOUT_COURSEACTIVITYCHECKCOURSERESOURCE: {
                    // equals is called on the literal, so a tag that is not a String, such as an
                    // Integer, fails the match and reaches the throw below instead of causing a
                    // ClassCastException.
                    if ("layout/course_activity_check_course_resource_0".equals(tag)) {
                        return new CourseActivityCheckCourseResourceBindingImpl(component, view);
                    }
                    // Example: if layoutId is course_activity_check_course_resource but the root's
                    // tag is "layout/course_activity_game_result_0", this throws with that
                    // received tag in the message. A view inflated from one layout therefore
                    // cannot be bound with another layout's binding class.
                    throw new IllegalArgumentException("The tag for course_activity_check_course_resource is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYGAMERESULT: {
                    if ("layout/course_activity_game_result_0".equals(tag)) {
                        return new CourseActivityGameResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_game_result is invalid. Received: " + tag);
                }
                // Codes 3, 4 and 5 are three distinct layouts whose names share the howto prefix.
                // Each has its own full tag string, so a howto tag never matches the howto_result
                // or howto_sys_result case.
                case  LAYOUT_COURSEACTIVITYHOWTO: {
                    if ("layout/course_activity_howto_0".equals(tag)) {
                        return new CourseActivityHowtoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_howto is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYHOWTORESULT: {
                    if ("layout/course_activity_howto_result_0".equals(tag)) {
                        return new CourseActivityHowtoResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_howto_result is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYHOWTOSYSRESULT: {
                    if ("layout/course_activity_howto_sys_result_0".equals(tag)) {
                        return new CourseActivityHowtoSysResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_howto_sys_result is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYLISTENCHOOSE: {
                    if ("layout/course_activity_listen_choose_0".equals(tag)) {
                        return new CourseActivityListenChooseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_listen_choose is invalid. Received: " + tag);
                }
                // course_activity_opening (code 7) and course_sys_activity_opening (code 32) build
                // different binding classes. Their tag strings differ, so each root view matches
                // only its own case.
                case  LAYOUT_COURSEACTIVITYOPENING: {
                    if ("layout/course_activity_opening_0".equals(tag)) {
                        return new CourseActivityOpeningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_opening is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYQUIZREPORT: {
                    if ("layout/course_activity_quiz_report_0".equals(tag)) {
                        return new CourseActivityQuizReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_quiz_report is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYREADREPORT: {
                    if ("layout/course_activity_read_report_0".equals(tag)) {
                        return new CourseActivityReadReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_read_report is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYREADING: {
                    if ("layout/course_activity_reading_0".equals(tag)) {
                        return new CourseActivityReadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_reading is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYREPEATWORD: {
                    if ("layout/course_activity_repeat_word_0".equals(tag)) {
                        return new CourseActivityRepeatWordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_repeat_word is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYREPORT: {
                    if ("layout/course_activity_report_0".equals(tag)) {
                        return new CourseActivityReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_report is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYSHOWTIME: {
                    if ("layout/course_activity_show_time_0".equals(tag)) {
                        return new CourseActivityShowTimeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_show_time is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYSIMPLEPLAYER: {
                    if ("layout/course_activity_simple_player_0".equals(tag)) {
                        return new CourseActivitySimplePlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_simple_player is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYTHEMECLASSDETAIL: {
                    if ("layout/course_activity_theme_class_detail_0".equals(tag)) {
                        return new CourseActivityThemeClassDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_theme_class_detail is invalid. Received: " + tag);
                }
                // Code 16 is the detail_detail layout. Its tag carries the extra _detail, so a
                // root from course_activity_theme_class_detail throws here instead of being bound
                // as code 16.
                case  LAYOUT_COURSEACTIVITYTHEMECLASSDETAILDETAIL: {
                    if ("layout/course_activity_theme_class_detail_detail_0".equals(tag)) {
                        return new CourseActivityThemeClassDetailDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_theme_class_detail_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYWORDFLIPCARD: {
                    if ("layout/course_activity_word_flip_card_0".equals(tag)) {
                        return new CourseActivityWordFlipCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_word_flip_card is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYWORDMOLE: {
                    if ("layout/course_activity_word_mole_0".equals(tag)) {
                        return new CourseActivityWordMoleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_word_mole is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYWORDMOULD: {
                    if ("layout/course_activity_word_mould_0".equals(tag)) {
                        return new CourseActivityWordMouldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_word_mould is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYWORDMOULDREPORT: {
                    if ("layout/course_activity_word_mould_report_0".equals(tag)) {
                        return new CourseActivityWordMouldReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_word_mould_report is invalid. Received: " + tag);
                }
                // The two video layouts share a name stem but have separate codes, tags and
                // binding classes. The portrait tag does not match this case.
                case  LAYOUT_COURSEBASEVIDEOACTIVITY: {
                    if ("layout/course_base_video_activity_0".equals(tag)) {
                        return new CourseBaseVideoActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_base_video_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEBASEVIDEOPORTRAITACTIVITY: {
                    if ("layout/course_base_video_portrait_activity_0".equals(tag)) {
                        return new CourseBaseVideoPortraitActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_base_video_portrait_activity is invalid. Received: " + tag);
                }
                // The dialog layout takes the same path as the activity and fragment layouts: only
                // the resource id and the root tag decide the result.
                case  LAYOUT_COURSEDIALOGREPORTTIPS: {
                    if ("layout/course_dialog_report_tips_0".equals(tag)) {
                        return new CourseDialogReportTipsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_dialog_report_tips is invalid. Received: " + tag);
                }
                // course_fragment and course_fragment_layout differ only by a suffix. The exact
                // tag comparison keeps "layout/course_fragment_0" from matching code 25.
                case  LAYOUT_COURSEFRAGMENT: {
                    if ("layout/course_fragment_0".equals(tag)) {
                        return new CourseFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEFRAGMENTLAYOUT: {
                    if ("layout/course_fragment_layout_0".equals(tag)) {
                        return new CourseFragmentLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEFRAGMENTSHOWTIMECONTENT: {
                    if ("layout/course_fragment_show_time_content_0".equals(tag)) {
                        return new CourseFragmentShowTimeContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_show_time_content is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEFRAGMENTSHOWTIMEFINISH: {
                    if ("layout/course_fragment_show_time_finish_0".equals(tag)) {
                        return new CourseFragmentShowTimeFinishBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_show_time_finish is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEFRAGMENTSHOWTIMEREPORT: {
                    if ("layout/course_fragment_show_time_report_0".equals(tag)) {
                        return new CourseFragmentShowTimeReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_show_time_report is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEFRAGMENTSTARTREADING: {
                    if ("layout/course_fragment_start_reading_0".equals(tag)) {
                        return new CourseFragmentStartReadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_start_reading is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEFRAGMENTWORDMOULDDETAIL: {
                    if ("layout/course_fragment_word_mould_detail_0".equals(tag)) {
                        return new CourseFragmentWordMouldDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_word_mould_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEFRAGMENTWORDREPEATDETAIL: {
                    if ("layout/course_fragment_word_repeat_detail_0".equals(tag)) {
                        return new CourseFragmentWordRepeatDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_word_repeat_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSESYSACTIVITYOPENING: {
                    if ("layout/course_sys_activity_opening_0".equals(tag)) {
                        return new CourseSysActivityOpeningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_sys_activity_opening is invalid. Received: " + tag);
                }
                // Start of the parent_course cases, codes 33 to 37, each built the same way with
                // its own tag and binding class.
                case  LAYOUT_PARENTCOURSEDETAILACTIVITY: {
                    if ("layout/parent_course_detail_activity_0".equals(tag)) {
                        return new ParentCourseDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for parent_course_detail_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_PARENTCOURSEDETAILITEMCONTENT: {
                    if ("layout/parent_course_detail_item_content_0".equals(tag)) {
                        return new ParentCourseDetailItemContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for parent_course_detail_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_PARENTCOURSEFRAGMENT: {
                    if ("layout/parent_course_fragment_0".equals(tag)) {
                        return new ParentCourseFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for parent_course_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_PARENTCOURSEITEMCONTENT: {
                    if ("layout/parent_course_item_content_0".equals(tag)) {
                        return new ParentCourseItemContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for parent_course_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_PARENTCOURSEVIDEOPLAYERACTIVITY: {
                    if ("layout/parent_course_video_player_activity_0".equals(tag)) {
                        return new ParentCourseVideoPlayerActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for parent_course_video_player_activity is invalid. Received: " + tag);
                }
                // Start of the theme_class_course cases, codes 38 to 47. Item, header, error and
                // fragment layouts all go through the same tag check.
                case  LAYOUT_THEMECLASSCOURSEDETAILDETAILMENUITEMCONTENT: {
                    if ("layout/theme_class_course_detail_detail_menu_item_content_0".equals(tag)) {
                        return new ThemeClassCourseDetailDetailMenuItemContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_detail_detail_menu_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEDETAILDETAILPPTITEMCONTENT: {
                    if ("layout/theme_class_course_detail_detail_ppt_item_content_0".equals(tag)) {
                        return new ThemeClassCourseDetailDetailPptItemContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_detail_detail_ppt_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEDETAILITEMCONTENT: {
                    if ("layout/theme_class_course_detail_item_content_0".equals(tag)) {
                        return new ThemeClassCourseDetailItemContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_detail_item_content is invalid. Received: " + tag);
                }
                // The error and white_error layouts have codes 41 and 43 and separate binding
                // classes. A view tagged for one throws if it is bound as the other.
                case  LAYOUT_THEMECLASSCOURSEDETAILITEMERROR: {
                    if ("layout/theme_class_course_detail_item_error_0".equals(tag)) {
                        return new ThemeClassCourseDetailItemErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_detail_item_error is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEDETAILITEMHEADER: {
                    if ("layout/theme_class_course_detail_item_header_0".equals(tag)) {
                        return new ThemeClassCourseDetailItemHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_detail_item_header is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEDETAILITEMWHITEERROR: {
                    if ("layout/theme_class_course_detail_item_white_error_0".equals(tag)) {
                        return new ThemeClassCourseDetailItemWhiteErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_detail_item_white_error is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEFRAGMENT: {
                    if ("layout/theme_class_course_fragment_0".equals(tag)) {
                        return new ThemeClassCourseFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEITEMCONTENT: {
                    if ("layout/theme_class_course_item_content_0".equals(tag)) {
                        return new ThemeClassCourseItemContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEMENUFRAGMENT: {
                    if ("layout/theme_class_course_menu_fragment_0".equals(tag)) {
                        return new ThemeClassCourseMenuFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_menu_fragment is invalid. Received: " + tag);
                }
                // Last case. No other code can reach the switch, since the lookup yields only 1 to
                // 47 or 0, and 0 is stopped by the check above.
                case  LAYOUT_THEMECLASSCOURSEPPTFRAGMENT: {
                    if ("layout/theme_class_course_ppt_fragment_0".equals(tag)) {
                        return new ThemeClassCoursePptFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_ppt_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in this module's table. A known id always returns
        // or throws inside the switch.
        return null;
    }

    /**
     * Variant for a layout bound over several root views. Null or empty arrays return null at
     * once. For a known layout only the first view's tag is checked, and a missing tag throws. No
     * branch here builds a binding, so every path that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] below is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same resource-id-to-code lookup as the single-view method; 0 means the id is not one of
        // this module's layouts.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected. A null first element would throw NullPointerException
            // here, while later elements are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse direction: turns a root tag string back into its R.layout id. Example:
     * "layout/course_fragment_0" returns R.layout.course_fragment. A null tag, or any string not
     * in the table, including a tag from another module, returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // The table holds no null key, so a null tag is answered with 0 without a lookup.
            return 0;
        }
        // The first call here initializes InnerLayoutIdLookup, so its 47 entries are built only
        // when a tag is first looked up.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check is needed because unboxing a missing value straight to int would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding variable id to its name, for example 3 to "viewModel" and 14 to "fragment".
     * Ids outside 0 to 14, including negative ones, return null, because SparseArray.get yields
     * null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Touching InnerBrLookup.sKeys runs that class's static block on first use, so the names
        // are filled in before this read.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Names the mappers of three other app packages and the library's baseAdapters mapper. The
     * data binding library's merged mapper adds each returned mapper, so ids this class answers
     * with null or 0 can be resolved by one of these. A new list and new mapper objects are
     * created on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four adds below. The order of the adds is the order of the
        // returned list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new ai.zile.app.base.DataBinderMapperImpl());
        result.add(new ai.zile.app.incentive.DataBinderMapperImpl());
        result.add(new ai.zile.app.update.DataBinderMapperImpl());
        // The baseAdapters mapper belongs to the data binding library itself, not to this app's
        // packages.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Kept in a nested class so its table is filled on first use of convertBrIdToString rather
     * than when the outer class loads. Java initializes a nested class only when it is first
     * accessed.
     */
    private static class InnerBrLookup {
        /**
         * Keys 0 to 14 give 15 entries, so the capacity of 16 holds them all without growth.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(16);

        static {
            // Id 0 maps to "_all", the data binding library's name for the id that stands for
            // every variable. The other ids map to plain variable names.
            sKeys.put(0, "_all");
            sKeys.put(1, "item");
            sKeys.put(2, "presenter");
            sKeys.put(3, "viewModel");
            sKeys.put(4, "date");
            // Names are returned verbatim, and no two ids share a name here, so a name maps back
            // to exactly one id.
            sKeys.put(5, "activity");
            sKeys.put(6, "moleActivity");
            sKeys.put(7, "howToActivity");
            sKeys.put(8, "howToReportActivity");
            sKeys.put(9, "videoActivity");
            sKeys.put(10, "repeatActivity");
            sKeys.put(11, "gameResultActivity");
            sKeys.put(12, "wordFlipCardActivity");
            sKeys.put(13, "readingActivity");
            // Highest id in the table, so convertBrIdToString(15) and above return null.
            sKeys.put(14, "fragment");
        }
    }

    /**
     * Inverse of the root-tag checks in getDataBinder. Each key is the exact tag string one case
     * compares against. Each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to that
     * same layout's code. Changing a tag string in only one place would make getLayoutId and
     * getDataBinder disagree.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap lookup uses exact string equality, so case, the layout/ prefix and the _0 suffix
         * must all match.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

        static {
            // Example round trip: this key yields R.layout.course_activity_check_course_resource,
            // which INTERNAL_LAYOUT_ID_LOOKUP maps to code 1, and the case for code 1 accepts this
            // same tag.
            sKeys.put("layout/course_activity_check_course_resource_0", R.layout.course_activity_check_course_resource);
            sKeys.put("layout/course_activity_game_result_0", R.layout.course_activity_game_result);
            sKeys.put("layout/course_activity_howto_0", R.layout.course_activity_howto);
            sKeys.put("layout/course_activity_howto_result_0", R.layout.course_activity_howto_result);
            sKeys.put("layout/course_activity_howto_sys_result_0", R.layout.course_activity_howto_sys_result);
            sKeys.put("layout/course_activity_listen_choose_0", R.layout.course_activity_listen_choose);
            sKeys.put("layout/course_activity_opening_0", R.layout.course_activity_opening);
            sKeys.put("layout/course_activity_quiz_report_0", R.layout.course_activity_quiz_report);
            sKeys.put("layout/course_activity_read_report_0", R.layout.course_activity_read_report);
            sKeys.put("layout/course_activity_reading_0", R.layout.course_activity_reading);
            sKeys.put("layout/course_activity_repeat_word_0", R.layout.course_activity_repeat_word);
            sKeys.put("layout/course_activity_report_0", R.layout.course_activity_report);
            sKeys.put("layout/course_activity_show_time_0", R.layout.course_activity_show_time);
            sKeys.put("layout/course_activity_simple_player_0", R.layout.course_activity_simple_player);
            sKeys.put("layout/course_activity_theme_class_detail_0", R.layout.course_activity_theme_class_detail);
            sKeys.put("layout/course_activity_theme_class_detail_detail_0", R.layout.course_activity_theme_class_detail_detail);
            sKeys.put("layout/course_activity_word_flip_card_0", R.layout.course_activity_word_flip_card);
            sKeys.put("layout/course_activity_word_mole_0", R.layout.course_activity_word_mole);
            sKeys.put("layout/course_activity_word_mould_0", R.layout.course_activity_word_mould);
            sKeys.put("layout/course_activity_word_mould_report_0", R.layout.course_activity_word_mould_report);
            sKeys.put("layout/course_base_video_activity_0", R.layout.course_base_video_activity);
            sKeys.put("layout/course_base_video_portrait_activity_0", R.layout.course_base_video_portrait_activity);
            sKeys.put("layout/course_dialog_report_tips_0", R.layout.course_dialog_report_tips);
            // "layout/course_fragment_0" and "layout/course_fragment_layout_0" are different keys.
            // A HashMap never matches one against the other by prefix.
            sKeys.put("layout/course_fragment_0", R.layout.course_fragment);
            sKeys.put("layout/course_fragment_layout_0", R.layout.course_fragment_layout);
            sKeys.put("layout/course_fragment_show_time_content_0", R.layout.course_fragment_show_time_content);
            sKeys.put("layout/course_fragment_show_time_finish_0", R.layout.course_fragment_show_time_finish);
            sKeys.put("layout/course_fragment_show_time_report_0", R.layout.course_fragment_show_time_report);
            sKeys.put("layout/course_fragment_start_reading_0", R.layout.course_fragment_start_reading);
            sKeys.put("layout/course_fragment_word_mould_detail_0", R.layout.course_fragment_word_mould_detail);
            sKeys.put("layout/course_fragment_word_repeat_detail_0", R.layout.course_fragment_word_repeat_detail);
            sKeys.put("layout/course_sys_activity_opening_0", R.layout.course_sys_activity_opening);
            sKeys.put("layout/parent_course_detail_activity_0", R.layout.parent_course_detail_activity);
            sKeys.put("layout/parent_course_detail_item_content_0", R.layout.parent_course_detail_item_content);
            sKeys.put("layout/parent_course_fragment_0", R.layout.parent_course_fragment);
            sKeys.put("layout/parent_course_item_content_0", R.layout.parent_course_item_content);
            sKeys.put("layout/parent_course_video_player_activity_0", R.layout.parent_course_video_player_activity);
            sKeys.put("layout/theme_class_course_detail_detail_menu_item_content_0", R.layout.theme_class_course_detail_detail_menu_item_content);
            sKeys.put("layout/theme_class_course_detail_detail_ppt_item_content_0", R.layout.theme_class_course_detail_detail_ppt_item_content);
            sKeys.put("layout/theme_class_course_detail_item_content_0", R.layout.theme_class_course_detail_item_content);
            sKeys.put("layout/theme_class_course_detail_item_error_0", R.layout.theme_class_course_detail_item_error);
            sKeys.put("layout/theme_class_course_detail_item_header_0", R.layout.theme_class_course_detail_item_header);
            sKeys.put("layout/theme_class_course_detail_item_white_error_0", R.layout.theme_class_course_detail_item_white_error);
            sKeys.put("layout/theme_class_course_fragment_0", R.layout.theme_class_course_fragment);
            sKeys.put("layout/theme_class_course_item_content_0", R.layout.theme_class_course_item_content);
            sKeys.put("layout/theme_class_course_menu_fragment_0", R.layout.theme_class_course_menu_fragment);
            // Last of 47 keys, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A repeated key would
            // silently replace the earlier value.
            sKeys.put("layout/theme_class_course_ppt_fragment_0", R.layout.theme_class_course_ppt_fragment);
        }
    }
}
