/*
 * Maps this package's Android layout resources to their data-binding classes. A view's layout
 * resource id becomes a small internal id, and that id picks which binding class to build, but
 * only after the view's tag is checked to name the same layout. getDataBinder looks the resource
 * id up in INTERNAL_LAYOUT_ID_LOOKUP and rejects a null tag. It then sends ids 1 to 50 to
 * createBindingGroupOne and 51 to 100 to createBindingGroupTwo, whose cases compare the tag with
 * one exact string before constructing. getLayoutId works the other way, turning such a tag back
 * into a resource id; convertBrIdToString names a binding variable id, and collectDependencies
 * lists three further mappers. All shared state lives in static tables that are filled once at
 * class initialisation and only read afterwards.
 */
package ai.zile.app.schedule;

import ai.zile.app.schedule.databinding.DeviceDialogDeleteScheduleTipsBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleAchievementPunchCardDialogBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivityBilingualstudylistBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivityChangeScheduleProgressBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivityNewEditBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivitySelectScheduleContentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivityTaskDetailBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivityTemplateBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivityTrimeVideoBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivityVideoPreBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleAddScheduleBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleBilingualScheduleBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleChangeScheduleBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleCustomFragmentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleDateItemTaskBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleFragmentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleFragmentOpenTaskBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleFragmentPunchcardBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleFragmentTabScheduleBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleFragmentTabTaskBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleFragmentTaskBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemAudioBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemAudioHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemAudioSubtitleBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemBilingualScheduleDateBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemBilingualScheduleFooterBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemBilingualScheduleHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemClipVideoBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemFamilyBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemFamilyHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemLoginScheduleAddBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemLoginScheduleContentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemLoginScheduleFooterBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemLoginScheduleHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemNotinfoBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemOpenTaskBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemOpenTaskHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemReadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemReadHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemReadParamsBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemReadVideoParamsBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleContentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleProgressBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleSelectContentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskCourseBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskDetailBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskDetailHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskFooterBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskGroupFooterBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskGroupHeaderBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTemplateOnedayContentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTemplateScheduleContentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTranformEditItemBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTripBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTripHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemVideoBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemVideoHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleLayoutSelectWeekBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleLayoutSwitchDaysBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleLayoutSwitchPlayLimitBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleListFragmentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleListenItemBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleLoginScheduleBindingImpl;
import ai.zile.app.schedule.databinding.SchedulePreImgBindingImpl;
import ai.zile.app.schedule.databinding.SchedulePreVideoBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleVideoItemBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleAddLessenListBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleAddLessenMoreListBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemKongHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemLessenBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemMoreLessenBindingImpl;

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
 * Has no instance fields, so every instance behaves the same, and all answers come from the static
 * tables here and in the InnerBrLookup and InnerLayoutIdLookup holders. Besides the three places
 * listed below, a layout also needs a tag-to-resource entry in InnerLayoutIdLookup if getLayoutId
 * is to find it, so a new layout touches four spots that must agree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 69 with no gaps, in the alphabetical order of the layout names;
   * 70 to 74 are the lesson picker layouts.
   * Each id must stay unique and non-zero, and it must agree in three places: this constant, its
   * INTERNAL_LAYOUT_ID_LOOKUP entry, and its case in the group method chosen by (id - 1) / 50.
   * Inserting a layout in the middle shifts every later id and can move a layout across the 50
   * boundary into the other group method.
   */
  private static final int LAYOUT_DEVICEDIALOGDELETESCHEDULETIPS = 1;

  private static final int LAYOUT_SCHEDULEACHIEVEMENTPUNCHCARDDIALOG = 2;

  private static final int LAYOUT_SCHEDULEACTIVITYBILINGUALSTUDYLIST = 3;

  private static final int LAYOUT_SCHEDULEACTIVITYCHANGESCHEDULEPROGRESS = 4;

  private static final int LAYOUT_SCHEDULEACTIVITYNEWEDIT = 5;

  private static final int LAYOUT_SCHEDULEACTIVITYSELECTSCHEDULECONTENT = 6;

  private static final int LAYOUT_SCHEDULEACTIVITYTASKDETAIL = 7;

  private static final int LAYOUT_SCHEDULEACTIVITYTEMPLATE = 8;

  private static final int LAYOUT_SCHEDULEACTIVITYTRIMEVIDEO = 9;

  private static final int LAYOUT_SCHEDULEACTIVITYVIDEOPRE = 10;

  private static final int LAYOUT_SCHEDULEADDSCHEDULE = 11;

  private static final int LAYOUT_SCHEDULEBILINGUALSCHEDULE = 12;

  private static final int LAYOUT_SCHEDULECHANGESCHEDULE = 13;

  private static final int LAYOUT_SCHEDULECUSTOMFRAGMENT = 14;

  private static final int LAYOUT_SCHEDULEDATEITEMTASK = 15;

  private static final int LAYOUT_SCHEDULEFRAGMENT = 16;

  private static final int LAYOUT_SCHEDULEFRAGMENTOPENTASK = 17;

  private static final int LAYOUT_SCHEDULEFRAGMENTPUNCHCARD = 18;

  private static final int LAYOUT_SCHEDULEFRAGMENTPUNCHCARDEDITOR = 19;

  private static final int LAYOUT_SCHEDULEFRAGMENTTABSCHEDULE = 20;

  private static final int LAYOUT_SCHEDULEFRAGMENTTABTASK = 21;

  private static final int LAYOUT_SCHEDULEFRAGMENTTASK = 22;

  private static final int LAYOUT_SCHEDULEITEMAUDIO = 23;

  private static final int LAYOUT_SCHEDULEITEMAUDIOHEAD = 24;

  private static final int LAYOUT_SCHEDULEITEMAUDIOSUBTITLE = 25;

  private static final int LAYOUT_SCHEDULEITEMBILINGUALSCHEDULEDATE = 26;

  private static final int LAYOUT_SCHEDULEITEMBILINGUALSCHEDULEFOOTER = 27;

  private static final int LAYOUT_SCHEDULEITEMBILINGUALSCHEDULEHEAD = 28;

  private static final int LAYOUT_SCHEDULEITEMCLIPVIDEO = 29;

  private static final int LAYOUT_SCHEDULEITEMFAMILY = 30;

  private static final int LAYOUT_SCHEDULEITEMFAMILYHEAD = 31;

  private static final int LAYOUT_SCHEDULEITEMLOGINSCHEDULEADD = 32;

  private static final int LAYOUT_SCHEDULEITEMLOGINSCHEDULECONTENT = 33;

  private static final int LAYOUT_SCHEDULEITEMLOGINSCHEDULEFOOTER = 34;

  private static final int LAYOUT_SCHEDULEITEMLOGINSCHEDULEHEAD = 35;

  private static final int LAYOUT_SCHEDULEITEMNOTINFO = 36;

  private static final int LAYOUT_SCHEDULEITEMOPENTASK = 37;

  private static final int LAYOUT_SCHEDULEITEMOPENTASKHEAD = 38;

  private static final int LAYOUT_SCHEDULEITEMREAD = 39;

  private static final int LAYOUT_SCHEDULEITEMREADHEAD = 40;

  private static final int LAYOUT_SCHEDULEITEMREADPARAMS = 41;

  private static final int LAYOUT_SCHEDULEITEMREADVIDEOPARAMS = 42;

  private static final int LAYOUT_SCHEDULEITEMSCHEDULECONTENT = 43;

  private static final int LAYOUT_SCHEDULEITEMSCHEDULEPROGRESS = 44;

  private static final int LAYOUT_SCHEDULEITEMSCHEDULESELECTCONTENT = 45;

  private static final int LAYOUT_SCHEDULEITEMTASK = 46;

  private static final int LAYOUT_SCHEDULEITEMTASKCOURSE = 47;

  private static final int LAYOUT_SCHEDULEITEMTASKDETAIL = 48;

  private static final int LAYOUT_SCHEDULEITEMTASKDETAILHEAD = 49;

  /**
   * Last id that createBindingGroupOne handles: getDataBinder computes (50 - 1) / 50 = 0 for it.
   */
  private static final int LAYOUT_SCHEDULEITEMTASKFOOTER = 50;

  private static final int LAYOUT_SCHEDULEITEMTASKGROUPFOOTER = 51;

  private static final int LAYOUT_SCHEDULEITEMTASKGROUPHEADER = 52;

  private static final int LAYOUT_SCHEDULEITEMTASKHEAD = 53;

  private static final int LAYOUT_SCHEDULEITEMTEMPLATEONEDAYCONTENT = 54;

  private static final int LAYOUT_SCHEDULEITEMTEMPLATESCHEDULECONTENT = 55;

  private static final int LAYOUT_SCHEDULEITEMTRANFORMEDITITEM = 56;

  private static final int LAYOUT_SCHEDULEITEMTRIP = 57;

  private static final int LAYOUT_SCHEDULEITEMTRIPHEAD = 58;

  private static final int LAYOUT_SCHEDULEITEMVIDEO = 59;

  private static final int LAYOUT_SCHEDULEITEMVIDEOHEAD = 60;

  private static final int LAYOUT_SCHEDULELAYOUTSELECTWEEK = 61;

  private static final int LAYOUT_SCHEDULELAYOUTSWITCHDAYS = 62;

  private static final int LAYOUT_SCHEDULELAYOUTSWITCHPLAYLIMIT = 63;

  private static final int LAYOUT_SCHEDULELISTFRAGMENT = 64;

  private static final int LAYOUT_SCHEDULELISTENITEM = 65;

  private static final int LAYOUT_SCHEDULELOGINSCHEDULE = 66;

  private static final int LAYOUT_SCHEDULEPREIMG = 67;

  private static final int LAYOUT_SCHEDULEPREVIDEO = 68;

  private static final int LAYOUT_SCHEDULEVIDEOITEM = 69;

  private static final int LAYOUT_SCHEDULEADDLESSENLIST = 70;

  private static final int LAYOUT_SCHEDULEADDLESSENMORELIST = 71;

  private static final int LAYOUT_SCHEDULEITEMKONGHEAD = 72;

  private static final int LAYOUT_SCHEDULEITEMLESSEN = 73;

  /**
   * Highest id in use; (74 - 1) / 50 = 1 keeps it in createBindingGroupTwo. An id of 101 or more
   * would give 2, which the dispatch switch in getDataBinder has no case for, so getDataBinder
   * would return null for that layout.
   */
  private static final int LAYOUT_SCHEDULEITEMMORELESSEN = 74;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder treats any value not above 0 as
   * unknown, which is why no internal id may be 0. The 69 passed in is only a starting capacity;
   * the array still holds all 73 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Each static block adds one pair, and the blocks run in source order when the class
    // initialises, before any getDataBinder call can read the table. A second put for the same
    // resource id replaces the first, so two constants given the same layout would leave only the
    // later mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_delete_schedule_tips, LAYOUT_DEVICEDIALOGDELETESCHEDULETIPS);
  }

  static {
    // The order of these blocks does not affect lookups, since the keys are resource ids; only the
    // value in each pair ties a layout to its case in a group method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_achievement_punch_card_dialog, LAYOUT_SCHEDULEACHIEVEMENTPUNCHCARDDIALOG);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_activity_bilingualstudylist, LAYOUT_SCHEDULEACTIVITYBILINGUALSTUDYLIST);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_activity_change_schedule_progress, LAYOUT_SCHEDULEACTIVITYCHANGESCHEDULEPROGRESS);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_activity_new_edit, LAYOUT_SCHEDULEACTIVITYNEWEDIT);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_activity_select_schedule_content, LAYOUT_SCHEDULEACTIVITYSELECTSCHEDULECONTENT);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_activity_task_detail, LAYOUT_SCHEDULEACTIVITYTASKDETAIL);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_activity_template, LAYOUT_SCHEDULEACTIVITYTEMPLATE);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_activity_trime_video, LAYOUT_SCHEDULEACTIVITYTRIMEVIDEO);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_activity_video_pre, LAYOUT_SCHEDULEACTIVITYVIDEOPRE);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_add_schedule, LAYOUT_SCHEDULEADDSCHEDULE);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_bilingual_schedule, LAYOUT_SCHEDULEBILINGUALSCHEDULE);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_change_schedule, LAYOUT_SCHEDULECHANGESCHEDULE);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_custom_fragment, LAYOUT_SCHEDULECUSTOMFRAGMENT);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_date_item_task, LAYOUT_SCHEDULEDATEITEMTASK);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_fragment, LAYOUT_SCHEDULEFRAGMENT);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_fragment_open_task, LAYOUT_SCHEDULEFRAGMENTOPENTASK);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_fragment_punchcard, LAYOUT_SCHEDULEFRAGMENTPUNCHCARD);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_fragment_tab_schedule, LAYOUT_SCHEDULEFRAGMENTTABSCHEDULE);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_fragment_tab_task, LAYOUT_SCHEDULEFRAGMENTTABTASK);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_fragment_task, LAYOUT_SCHEDULEFRAGMENTTASK);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_audio, LAYOUT_SCHEDULEITEMAUDIO);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_audio_head, LAYOUT_SCHEDULEITEMAUDIOHEAD);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_audio_subtitle, LAYOUT_SCHEDULEITEMAUDIOSUBTITLE);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_bilingual_schedule_date, LAYOUT_SCHEDULEITEMBILINGUALSCHEDULEDATE);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_bilingual_schedule_footer, LAYOUT_SCHEDULEITEMBILINGUALSCHEDULEFOOTER);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_bilingual_schedule_head, LAYOUT_SCHEDULEITEMBILINGUALSCHEDULEHEAD);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_clip_video, LAYOUT_SCHEDULEITEMCLIPVIDEO);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_family, LAYOUT_SCHEDULEITEMFAMILY);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_family_head, LAYOUT_SCHEDULEITEMFAMILYHEAD);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_login_schedule_add, LAYOUT_SCHEDULEITEMLOGINSCHEDULEADD);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_login_schedule_content, LAYOUT_SCHEDULEITEMLOGINSCHEDULECONTENT);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_login_schedule_footer, LAYOUT_SCHEDULEITEMLOGINSCHEDULEFOOTER);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_login_schedule_head, LAYOUT_SCHEDULEITEMLOGINSCHEDULEHEAD);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_notinfo, LAYOUT_SCHEDULEITEMNOTINFO);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_open_task, LAYOUT_SCHEDULEITEMOPENTASK);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_open_task_head, LAYOUT_SCHEDULEITEMOPENTASKHEAD);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_read, LAYOUT_SCHEDULEITEMREAD);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_read_head, LAYOUT_SCHEDULEITEMREADHEAD);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_read_params, LAYOUT_SCHEDULEITEMREADPARAMS);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_read_video_params, LAYOUT_SCHEDULEITEMREADVIDEOPARAMS);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_schedule_content, LAYOUT_SCHEDULEITEMSCHEDULECONTENT);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_schedule_progress, LAYOUT_SCHEDULEITEMSCHEDULEPROGRESS);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_schedule_select_content, LAYOUT_SCHEDULEITEMSCHEDULESELECTCONTENT);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_task, LAYOUT_SCHEDULEITEMTASK);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_task_course, LAYOUT_SCHEDULEITEMTASKCOURSE);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_task_detail, LAYOUT_SCHEDULEITEMTASKDETAIL);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_task_detail_head, LAYOUT_SCHEDULEITEMTASKDETAILHEAD);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_task_footer, LAYOUT_SCHEDULEITEMTASKFOOTER);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_task_group_footer, LAYOUT_SCHEDULEITEMTASKGROUPFOOTER);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_task_group_header, LAYOUT_SCHEDULEITEMTASKGROUPHEADER);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_task_head, LAYOUT_SCHEDULEITEMTASKHEAD);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_template_oneday_content, LAYOUT_SCHEDULEITEMTEMPLATEONEDAYCONTENT);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_template_schedule_content, LAYOUT_SCHEDULEITEMTEMPLATESCHEDULECONTENT);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_tranform_edit_item, LAYOUT_SCHEDULEITEMTRANFORMEDITITEM);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_trip, LAYOUT_SCHEDULEITEMTRIP);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_trip_head, LAYOUT_SCHEDULEITEMTRIPHEAD);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_video, LAYOUT_SCHEDULEITEMVIDEO);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_video_head, LAYOUT_SCHEDULEITEMVIDEOHEAD);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_layout_select_week, LAYOUT_SCHEDULELAYOUTSELECTWEEK);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_layout_switch_days, LAYOUT_SCHEDULELAYOUTSWITCHDAYS);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_layout_switch_play_limit, LAYOUT_SCHEDULELAYOUTSWITCHPLAYLIMIT);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_list_fragment, LAYOUT_SCHEDULELISTFRAGMENT);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_listen_item, LAYOUT_SCHEDULELISTENITEM);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_login_schedule, LAYOUT_SCHEDULELOGINSCHEDULE);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_pre_img, LAYOUT_SCHEDULEPREIMG);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_pre_video, LAYOUT_SCHEDULEPREVIDEO);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_video_item, LAYOUT_SCHEDULEVIDEOITEM);
  }
  static {
    // The five lesson picker entries all reach createBindingGroupTwo; for example, (70 - 1) / 50 =
    // 1 and (74 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_add_lessen_list, LAYOUT_SCHEDULEADDLESSENLIST);
  }
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_add_lessen_more_list, LAYOUT_SCHEDULEADDLESSENMORELIST);
  }
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_kong_head, LAYOUT_SCHEDULEITEMKONGHEAD);
  }
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_lessen, LAYOUT_SCHEDULEITEMLESSEN);
  }
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_item_more_lessen, LAYOUT_SCHEDULEITEMMORELESSEN);
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the view's tag with the one string its layout
   * expects and only then constructs the binding. A view whose tag names another layout therefore
   * gets an IllegalArgumentException showing the tag it had, not a binding of the wrong type.
   * Because equals is called on the string literal, a non-String tag just fails the comparison; a
   * null tag never arrives, since getDataBinder rejects it first.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // internalId is a value from INTERNAL_LAYOUT_ID_LOOKUP, not a resource id; passing an R.layout
    // value here would hit a case only if it happened to equal one of the small constants.
    switch(internalId) {
    // Worked path: R.layout.device_dialog_delete_schedule_tips maps to 1 in the lookup, (1 - 1) /
    // 50 = 0 sends it to this method, and it lands in this case.
    case  LAYOUT_DEVICEDIALOGDELETESCHEDULETIPS: {
      // The whole string must match, prefix and suffix included; any other value, even a tag that
      // is correct for another layout, falls through to the throw below.
      if ("layout/device_dialog_delete_schedule_tips_0".equals(tag)) {
        return new DeviceDialogDeleteScheduleTipsBindingImpl(bindingComponent, view);
      }
      // The received tag is joined into the message by string concatenation, so a non-String tag
      // appears through its toString.
      throw new IllegalArgumentException("The tag for device_dialog_delete_schedule_tips is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEACHIEVEMENTPUNCHCARDDIALOG: {
      if ("layout/schedule_achievement_punch_card_dialog_0".equals(tag)) {
        return new ScheduleAchievementPunchCardDialogBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_achievement_punch_card_dialog is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEACTIVITYBILINGUALSTUDYLIST: {
      if ("layout/schedule_activity_bilingualstudylist_0".equals(tag)) {
        return new ScheduleActivityBilingualstudylistBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_activity_bilingualstudylist is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEACTIVITYCHANGESCHEDULEPROGRESS: {
      if ("layout/schedule_activity_change_schedule_progress_0".equals(tag)) {
        return new ScheduleActivityChangeScheduleProgressBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_activity_change_schedule_progress is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEACTIVITYNEWEDIT: {
      if ("layout/schedule_activity_new_edit_0".equals(tag)) {
        return new ScheduleActivityNewEditBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_activity_new_edit is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEACTIVITYSELECTSCHEDULECONTENT: {
      if ("layout/schedule_activity_select_schedule_content_0".equals(tag)) {
        return new ScheduleActivitySelectScheduleContentBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_activity_select_schedule_content is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEACTIVITYTASKDETAIL: {
      if ("layout/schedule_activity_task_detail_0".equals(tag)) {
        return new ScheduleActivityTaskDetailBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_activity_task_detail is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEACTIVITYTEMPLATE: {
      if ("layout/schedule_activity_template_0".equals(tag)) {
        return new ScheduleActivityTemplateBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_activity_template is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEACTIVITYTRIMEVIDEO: {
      if ("layout/schedule_activity_trime_video_0".equals(tag)) {
        return new ScheduleActivityTrimeVideoBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_activity_trime_video is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEACTIVITYVIDEOPRE: {
      if ("layout/schedule_activity_video_pre_0".equals(tag)) {
        return new ScheduleActivityVideoPreBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_activity_video_pre is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEADDSCHEDULE: {
      if ("layout/schedule_add_schedule_0".equals(tag)) {
        return new ScheduleAddScheduleBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_add_schedule is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEBILINGUALSCHEDULE: {
      if ("layout/schedule_bilingual_schedule_0".equals(tag)) {
        return new ScheduleBilingualScheduleBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_bilingual_schedule is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULECHANGESCHEDULE: {
      if ("layout/schedule_change_schedule_0".equals(tag)) {
        return new ScheduleChangeScheduleBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_change_schedule is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULECUSTOMFRAGMENT: {
      if ("layout/schedule_custom_fragment_0".equals(tag)) {
        return new ScheduleCustomFragmentBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_custom_fragment is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEDATEITEMTASK: {
      if ("layout/schedule_date_item_task_0".equals(tag)) {
        return new ScheduleDateItemTaskBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_date_item_task is invalid. Received: " + tag);
    }
    // Matching is by whole string, so the tag of schedule_fragment_open_task, which starts with
    // this layout's name, does not satisfy this case and the reverse holds too.
    case  LAYOUT_SCHEDULEFRAGMENT: {
      if ("layout/schedule_fragment_0".equals(tag)) {
        return new ScheduleFragmentBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_fragment is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEFRAGMENTOPENTASK: {
      if ("layout/schedule_fragment_open_task_0".equals(tag)) {
        return new ScheduleFragmentOpenTaskBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_fragment_open_task is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEFRAGMENTPUNCHCARD: {
      if ("layout/schedule_fragment_punchcard_0".equals(tag)) {
        return new ScheduleFragmentPunchcardBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_fragment_punchcard is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEFRAGMENTTABSCHEDULE: {
      if ("layout/schedule_fragment_tab_schedule_0".equals(tag)) {
        return new ScheduleFragmentTabScheduleBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_fragment_tab_schedule is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEFRAGMENTTABTASK: {
      if ("layout/schedule_fragment_tab_task_0".equals(tag)) {
        return new ScheduleFragmentTabTaskBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_fragment_tab_task is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEFRAGMENTTASK: {
      if ("layout/schedule_fragment_task_0".equals(tag)) {
        return new ScheduleFragmentTaskBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_fragment_task is invalid. Received: " + tag);
    }
    // Id 23 from the lookup, (23 - 1) / 50 = 0, so this layout is built here; the checks work the
    // same way as in every other case.
    case  LAYOUT_SCHEDULEITEMAUDIO: {
      if ("layout/schedule_item_audio_0".equals(tag)) {
        return new ScheduleItemAudioBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_audio is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMAUDIOHEAD: {
      if ("layout/schedule_item_audio_head_0".equals(tag)) {
        return new ScheduleItemAudioHeadBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_audio_head is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMAUDIOSUBTITLE: {
      if ("layout/schedule_item_audio_subtitle_0".equals(tag)) {
        return new ScheduleItemAudioSubtitleBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_audio_subtitle is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMBILINGUALSCHEDULEDATE: {
      if ("layout/schedule_item_bilingual_schedule_date_0".equals(tag)) {
        return new ScheduleItemBilingualScheduleDateBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_bilingual_schedule_date is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMBILINGUALSCHEDULEFOOTER: {
      if ("layout/schedule_item_bilingual_schedule_footer_0".equals(tag)) {
        return new ScheduleItemBilingualScheduleFooterBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_bilingual_schedule_footer is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMBILINGUALSCHEDULEHEAD: {
      if ("layout/schedule_item_bilingual_schedule_head_0".equals(tag)) {
        return new ScheduleItemBilingualScheduleHeadBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_bilingual_schedule_head is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMCLIPVIDEO: {
      if ("layout/schedule_item_clip_video_0".equals(tag)) {
        return new ScheduleItemClipVideoBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_clip_video is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMFAMILY: {
      if ("layout/schedule_item_family_0".equals(tag)) {
        return new ScheduleItemFamilyBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_family is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMFAMILYHEAD: {
      if ("layout/schedule_item_family_head_0".equals(tag)) {
        return new ScheduleItemFamilyHeadBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_family_head is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMLOGINSCHEDULEADD: {
      if ("layout/schedule_item_login_schedule_add_0".equals(tag)) {
        return new ScheduleItemLoginScheduleAddBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_login_schedule_add is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMLOGINSCHEDULECONTENT: {
      if ("layout/schedule_item_login_schedule_content_0".equals(tag)) {
        return new ScheduleItemLoginScheduleContentBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_login_schedule_content is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMLOGINSCHEDULEFOOTER: {
      if ("layout/schedule_item_login_schedule_footer_0".equals(tag)) {
        return new ScheduleItemLoginScheduleFooterBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_login_schedule_footer is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMLOGINSCHEDULEHEAD: {
      if ("layout/schedule_item_login_schedule_head_0".equals(tag)) {
        return new ScheduleItemLoginScheduleHeadBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_login_schedule_head is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMNOTINFO: {
      if ("layout/schedule_item_notinfo_0".equals(tag)) {
        return new ScheduleItemNotinfoBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_notinfo is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMOPENTASK: {
      if ("layout/schedule_item_open_task_0".equals(tag)) {
        return new ScheduleItemOpenTaskBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_open_task is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMOPENTASKHEAD: {
      if ("layout/schedule_item_open_task_head_0".equals(tag)) {
        return new ScheduleItemOpenTaskHeadBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_open_task_head is invalid. Received: " + tag);
    }
    // The tags of schedule_item_read_head, schedule_item_read_params and
    // schedule_item_read_video_params all start with this layout's name, but equals needs an exact
    // match, so none of them can pass this check.
    case  LAYOUT_SCHEDULEITEMREAD: {
      if ("layout/schedule_item_read_0".equals(tag)) {
        return new ScheduleItemReadBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_read is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMREADHEAD: {
      if ("layout/schedule_item_read_head_0".equals(tag)) {
        return new ScheduleItemReadHeadBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_read_head is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMREADPARAMS: {
      if ("layout/schedule_item_read_params_0".equals(tag)) {
        return new ScheduleItemReadParamsBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_read_params is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMREADVIDEOPARAMS: {
      if ("layout/schedule_item_read_video_params_0".equals(tag)) {
        return new ScheduleItemReadVideoParamsBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_read_video_params is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMSCHEDULECONTENT: {
      if ("layout/schedule_item_schedule_content_0".equals(tag)) {
        return new ScheduleItemScheduleContentBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_schedule_content is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMSCHEDULEPROGRESS: {
      if ("layout/schedule_item_schedule_progress_0".equals(tag)) {
        return new ScheduleItemScheduleProgressBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_schedule_progress is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMSCHEDULESELECTCONTENT: {
      if ("layout/schedule_item_schedule_select_content_0".equals(tag)) {
        return new ScheduleItemScheduleSelectContentBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_schedule_select_content is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMTASK: {
      if ("layout/schedule_item_task_0".equals(tag)) {
        return new ScheduleItemTaskBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_task is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMTASKCOURSE: {
      if ("layout/schedule_item_task_course_0".equals(tag)) {
        return new ScheduleItemTaskCourseBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_task_course is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMTASKDETAIL: {
      if ("layout/schedule_item_task_detail_0".equals(tag)) {
        return new ScheduleItemTaskDetailBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_task_detail is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMTASKDETAILHEAD: {
      if ("layout/schedule_item_task_detail_head_0".equals(tag)) {
        return new ScheduleItemTaskDetailHeadBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_task_detail_head is invalid. Received: " + tag);
    }
    // Id 50 sits on the boundary of this group. If renumbering moved this layout to 51, its case
    // would have to move to createBindingGroupTwo; otherwise getDataBinder would route it there,
    // find no case and return null.
    case  LAYOUT_SCHEDULEITEMTASKFOOTER: {
      if ("layout/schedule_item_task_footer_0".equals(tag)) {
        return new ScheduleItemTaskFooterBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_task_footer is invalid. Received: " + tag);
    }
    }
    // Reached only for an id from 1 to 50 that has no case. INTERNAL_LAYOUT_ID_LOOKUP supplies no
    // such id, so a null from here reaches getDataBinder's caller only if the constants, the
    // lookup and these cases stop agreeing.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 74. The dispatch would also route ids 75 to 100 here,
   * but none exist in the lookup and none have a case.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Works like the first group: match the internal id, require the exact tag, then construct or
    // throw. Example: R.layout.schedule_item_video_head maps to 60, and (60 - 1) / 50 = 1, so
    // getDataBinder calls this method; case 60 then requires the tag
    // layout/schedule_item_video_head_0.
    switch(internalId) {
    // First case of this group: id 51 gives (51 - 1) / 50 = 1, one past the last id that
    // createBindingGroupOne takes.
    case  LAYOUT_SCHEDULEITEMTASKGROUPFOOTER: {
      if ("layout/schedule_item_task_group_footer_0".equals(tag)) {
        return new ScheduleItemTaskGroupFooterBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_task_group_footer is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMTASKGROUPHEADER: {
      if ("layout/schedule_item_task_group_header_0".equals(tag)) {
        return new ScheduleItemTaskGroupHeaderBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_task_group_header is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMTASKHEAD: {
      if ("layout/schedule_item_task_head_0".equals(tag)) {
        return new ScheduleItemTaskHeadBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_task_head is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMTEMPLATEONEDAYCONTENT: {
      if ("layout/schedule_item_template_oneday_content_0".equals(tag)) {
        return new ScheduleItemTemplateOnedayContentBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_template_oneday_content is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMTEMPLATESCHEDULECONTENT: {
      if ("layout/schedule_item_template_schedule_content_0".equals(tag)) {
        return new ScheduleItemTemplateScheduleContentBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_template_schedule_content is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMTRANFORMEDITITEM: {
      if ("layout/schedule_item_tranform_edit_item_0".equals(tag)) {
        return new ScheduleItemTranformEditItemBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_tranform_edit_item is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMTRIP: {
      if ("layout/schedule_item_trip_0".equals(tag)) {
        return new ScheduleItemTripBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_trip is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMTRIPHEAD: {
      if ("layout/schedule_item_trip_head_0".equals(tag)) {
        return new ScheduleItemTripHeadBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_trip_head is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMVIDEO: {
      if ("layout/schedule_item_video_0".equals(tag)) {
        return new ScheduleItemVideoBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_video is invalid. Received: " + tag);
    }
    // Like the read cases, this tag and the one for schedule_item_video differ only in a suffix,
    // and whole-string matching keeps them apart.
    case  LAYOUT_SCHEDULEITEMVIDEOHEAD: {
      if ("layout/schedule_item_video_head_0".equals(tag)) {
        return new ScheduleItemVideoHeadBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_video_head is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULELAYOUTSELECTWEEK: {
      if ("layout/schedule_layout_select_week_0".equals(tag)) {
        return new ScheduleLayoutSelectWeekBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_layout_select_week is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULELAYOUTSWITCHDAYS: {
      if ("layout/schedule_layout_switch_days_0".equals(tag)) {
        return new ScheduleLayoutSwitchDaysBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_layout_switch_days is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULELAYOUTSWITCHPLAYLIMIT: {
      if ("layout/schedule_layout_switch_play_limit_0".equals(tag)) {
        return new ScheduleLayoutSwitchPlayLimitBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_layout_switch_play_limit is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULELISTFRAGMENT: {
      if ("layout/schedule_list_fragment_0".equals(tag)) {
        return new ScheduleListFragmentBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_list_fragment is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULELISTENITEM: {
      if ("layout/schedule_listen_item_0".equals(tag)) {
        return new ScheduleListenItemBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_listen_item is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULELOGINSCHEDULE: {
      if ("layout/schedule_login_schedule_0".equals(tag)) {
        return new ScheduleLoginScheduleBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_login_schedule is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEPREIMG: {
      if ("layout/schedule_pre_img_0".equals(tag)) {
        return new SchedulePreImgBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_pre_img is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEPREVIDEO: {
      if ("layout/schedule_pre_video_0".equals(tag)) {
        return new SchedulePreVideoBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_pre_video is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEVIDEOITEM: {
      if ("layout/schedule_video_item_0".equals(tag)) {
        return new ScheduleVideoItemBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_video_item is invalid. Received: " + tag);
    }
    // The lesson picker cases start here, at ids 70 to 74, after the run that ends at 69; the
    // dispatch treats them like any other id in this group.
    case  LAYOUT_SCHEDULEADDLESSENLIST: {
      if ("layout/schedule_add_lessen_list_0".equals(tag)) {
        return new ScheduleAddLessenListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_add_lessen_list is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEADDLESSENMORELIST: {
      if ("layout/schedule_add_lessen_more_list_0".equals(tag)) {
        return new ScheduleAddLessenMoreListBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_add_lessen_more_list is invalid. Received: " + tag);
    }
    case  LAYOUT_SCHEDULEITEMKONGHEAD: {
      if ("layout/schedule_item_kong_head_0".equals(tag)) {
        return new ScheduleItemKongHeadBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_kong_head is invalid. Received: " + tag);
    }
    // The tags of schedule_item_lessen and schedule_item_more_lessen differ in the middle of the
    // string, and since matching uses equals, neither can satisfy the other's case.
    case  LAYOUT_SCHEDULEITEMLESSEN: {
      if ("layout/schedule_item_lessen_0".equals(tag)) {
        return new ScheduleItemLessenBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_lessen is invalid. Received: " + tag);
    }
    // Id 74, the highest in the lookup, is the last case any current layout can reach.
    case  LAYOUT_SCHEDULEITEMMORELESSEN: {
      if ("layout/schedule_item_more_lessen_0".equals(tag)) {
        return new ScheduleItemMoreLessenBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for schedule_item_more_lessen is invalid. Received: " + tag);
    }
    }
    // Only ids 51 to 74 reach this method from the lookup and each has a case above, so
    // getDataBinder does not arrive here with the current tables.
    return null;
  }

  /**
   * Resolves a single-root layout. The resource id becomes an internal id, the tag is checked for
   * null, the group is chosen by (id - 1) / 50, and the group method checks the tag and constructs
   * the binding. It returns null when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, which
   * declines layouts this mapper does not know. It throws when the layout is known but the tag is
   * null or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id with no entry gives 0. The view is not touched before this point, so an
    // unknown layout never has its tag read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every value stored in the lookup is between 1 and 74, so this single test separates known
    // layouts from unknown ones.
    if(localizedLayoutId > 0) {
      // The tag is read once, and that same object is passed to the group method for its string
      // comparison.
      final Object tag = view.getTag();
      // A known layout with no tag throws rather than returning null, so the caller cannot mistake
      // it for a layout this mapper does not handle.
      if(tag == null) {
        // Unlike the group methods, this throws a plain RuntimeException, and the message does not
        // name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per factory method
      switch((localizedLayoutId - 1) / 50) {
        // Internal ids 1 to 50, since (id - 1) / 50 is 0 only in that range.
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        // Internal ids 51 to 100; the current lookup holds only 51 to 74 in this range.
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for a group index other than 0 or 1, which would need an
    // internal id above 100.
    return null;
  }

  /**
   * Overload for layouts whose root is given as several views. It checks the array, looks up the
   * layout and requires a non-null tag on the first view, but the switch that follows has no
   * cases. Every call that does not throw therefore returns null, while a known layout whose first
   * view is untagged still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always has an index
    // to read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, control always falls through to the null return after the tag check.
      switch(localizedLayoutId) {
      }
    }
    // Also reached for unknown layouts, without any view's tag being read.
    return null;
  }

  /**
   * Turns a tag such as layout/schedule_item_trip_0 back into R.layout.schedule_item_trip using
   * InnerLayoutIdLookup, so the result can be passed to getDataBinder's lookup. Returns 0 for null
   * and for any tag not in the map, the same miss value INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early here means a null tag never touches InnerLayoutIdLookup, so it does not
    // cause that holder to be initialised.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so the 73-entry
    // map is built on the first call with a non-null tag, not when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test turns a missing
    // tag into 0 before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 7 have names; any other
   * id returns null, since SparseArray.get gives null for keys it lacks.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, the holder's table is built on first use, here on the first
    // call to this method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of three new mapper instances on every call; nothing is cached. The order is
   * the base package's mapper, the login package's mapper, then the androidx baseAdapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds below; another dependency only needs one more add,
    // since ArrayList grows as needed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each dependency is written with its fully qualified name because it shares the simple name
    // DataBinderMapperImpl with this class and cannot be imported next to it.
    result.add(new ai.zile.app.base.DataBinderMapperImpl());
    result.add(new ai.zile.app.login.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-variable names keyed by id. As a nested class, it is initialised only when
   * sKeys is first read, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Starting capacity 9 for the 8 entries below; SparseArray keeps its keys sorted and finds
     * them by binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Keys run without gaps from 0 to 7, each with one name; putting the same key again would
      // replace its name, not add a second one.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "activity");
      sKeys.put(5, "schedule");
      sKeys.put(6, "dialog");
      sKeys.put(7, "fragment");
    }
  }

  /**
   * Holder for tag-to-resource-id pairs, read only by getLayoutId and built only when that method
   * first gets a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The argument is only an initial capacity; the map holds all 73 entries put below either way.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Each key is the exact tag that the matching case in createBindingGroupOne or
      // createBindingGroupTwo accepts, which keeps getLayoutId and getDataBinder consistent. For
      // example, layout/schedule_pre_img_0 maps to R.layout.schedule_pre_img, the lookup maps that
      // to 67, (67 - 1) / 50 = 1 selects createBindingGroupTwo, and case 67 requires that same
      // tag.
      sKeys.put("layout/device_dialog_delete_schedule_tips_0", R.layout.device_dialog_delete_schedule_tips);
      sKeys.put("layout/schedule_achievement_punch_card_dialog_0", R.layout.schedule_achievement_punch_card_dialog);
      sKeys.put("layout/schedule_activity_bilingualstudylist_0", R.layout.schedule_activity_bilingualstudylist);
      sKeys.put("layout/schedule_activity_change_schedule_progress_0", R.layout.schedule_activity_change_schedule_progress);
      sKeys.put("layout/schedule_activity_new_edit_0", R.layout.schedule_activity_new_edit);
      sKeys.put("layout/schedule_activity_select_schedule_content_0", R.layout.schedule_activity_select_schedule_content);
      sKeys.put("layout/schedule_activity_task_detail_0", R.layout.schedule_activity_task_detail);
      sKeys.put("layout/schedule_activity_template_0", R.layout.schedule_activity_template);
      sKeys.put("layout/schedule_activity_trime_video_0", R.layout.schedule_activity_trime_video);
      sKeys.put("layout/schedule_activity_video_pre_0", R.layout.schedule_activity_video_pre);
      sKeys.put("layout/schedule_add_schedule_0", R.layout.schedule_add_schedule);
      sKeys.put("layout/schedule_bilingual_schedule_0", R.layout.schedule_bilingual_schedule);
      sKeys.put("layout/schedule_change_schedule_0", R.layout.schedule_change_schedule);
      sKeys.put("layout/schedule_custom_fragment_0", R.layout.schedule_custom_fragment);
      sKeys.put("layout/schedule_date_item_task_0", R.layout.schedule_date_item_task);
      sKeys.put("layout/schedule_fragment_0", R.layout.schedule_fragment);
      sKeys.put("layout/schedule_fragment_open_task_0", R.layout.schedule_fragment_open_task);
      sKeys.put("layout/schedule_fragment_punchcard_0", R.layout.schedule_fragment_punchcard);
      sKeys.put("layout/schedule_fragment_tab_schedule_0", R.layout.schedule_fragment_tab_schedule);
      sKeys.put("layout/schedule_fragment_tab_task_0", R.layout.schedule_fragment_tab_task);
      sKeys.put("layout/schedule_fragment_task_0", R.layout.schedule_fragment_task);
      sKeys.put("layout/schedule_item_audio_0", R.layout.schedule_item_audio);
      sKeys.put("layout/schedule_item_audio_head_0", R.layout.schedule_item_audio_head);
      sKeys.put("layout/schedule_item_audio_subtitle_0", R.layout.schedule_item_audio_subtitle);
      sKeys.put("layout/schedule_item_bilingual_schedule_date_0", R.layout.schedule_item_bilingual_schedule_date);
      sKeys.put("layout/schedule_item_bilingual_schedule_footer_0", R.layout.schedule_item_bilingual_schedule_footer);
      sKeys.put("layout/schedule_item_bilingual_schedule_head_0", R.layout.schedule_item_bilingual_schedule_head);
      sKeys.put("layout/schedule_item_clip_video_0", R.layout.schedule_item_clip_video);
      sKeys.put("layout/schedule_item_family_0", R.layout.schedule_item_family);
      sKeys.put("layout/schedule_item_family_head_0", R.layout.schedule_item_family_head);
      sKeys.put("layout/schedule_item_login_schedule_add_0", R.layout.schedule_item_login_schedule_add);
      sKeys.put("layout/schedule_item_login_schedule_content_0", R.layout.schedule_item_login_schedule_content);
      sKeys.put("layout/schedule_item_login_schedule_footer_0", R.layout.schedule_item_login_schedule_footer);
      sKeys.put("layout/schedule_item_login_schedule_head_0", R.layout.schedule_item_login_schedule_head);
      sKeys.put("layout/schedule_item_notinfo_0", R.layout.schedule_item_notinfo);
      sKeys.put("layout/schedule_item_open_task_0", R.layout.schedule_item_open_task);
      sKeys.put("layout/schedule_item_open_task_head_0", R.layout.schedule_item_open_task_head);
      sKeys.put("layout/schedule_item_read_0", R.layout.schedule_item_read);
      sKeys.put("layout/schedule_item_read_head_0", R.layout.schedule_item_read_head);
      sKeys.put("layout/schedule_item_read_params_0", R.layout.schedule_item_read_params);
      sKeys.put("layout/schedule_item_read_video_params_0", R.layout.schedule_item_read_video_params);
      sKeys.put("layout/schedule_item_schedule_content_0", R.layout.schedule_item_schedule_content);
      sKeys.put("layout/schedule_item_schedule_progress_0", R.layout.schedule_item_schedule_progress);
      sKeys.put("layout/schedule_item_schedule_select_content_0", R.layout.schedule_item_schedule_select_content);
      sKeys.put("layout/schedule_item_task_0", R.layout.schedule_item_task);
      sKeys.put("layout/schedule_item_task_course_0", R.layout.schedule_item_task_course);
      sKeys.put("layout/schedule_item_task_detail_0", R.layout.schedule_item_task_detail);
      sKeys.put("layout/schedule_item_task_detail_head_0", R.layout.schedule_item_task_detail_head);
      sKeys.put("layout/schedule_item_task_footer_0", R.layout.schedule_item_task_footer);
      sKeys.put("layout/schedule_item_task_group_footer_0", R.layout.schedule_item_task_group_footer);
      sKeys.put("layout/schedule_item_task_group_header_0", R.layout.schedule_item_task_group_header);
      sKeys.put("layout/schedule_item_task_head_0", R.layout.schedule_item_task_head);
      sKeys.put("layout/schedule_item_template_oneday_content_0", R.layout.schedule_item_template_oneday_content);
      sKeys.put("layout/schedule_item_template_schedule_content_0", R.layout.schedule_item_template_schedule_content);
      sKeys.put("layout/schedule_item_tranform_edit_item_0", R.layout.schedule_item_tranform_edit_item);
      sKeys.put("layout/schedule_item_trip_0", R.layout.schedule_item_trip);
      sKeys.put("layout/schedule_item_trip_head_0", R.layout.schedule_item_trip_head);
      sKeys.put("layout/schedule_item_video_0", R.layout.schedule_item_video);
      sKeys.put("layout/schedule_item_video_head_0", R.layout.schedule_item_video_head);
      sKeys.put("layout/schedule_layout_select_week_0", R.layout.schedule_layout_select_week);
      sKeys.put("layout/schedule_layout_switch_days_0", R.layout.schedule_layout_switch_days);
      sKeys.put("layout/schedule_layout_switch_play_limit_0", R.layout.schedule_layout_switch_play_limit);
      sKeys.put("layout/schedule_list_fragment_0", R.layout.schedule_list_fragment);
      sKeys.put("layout/schedule_listen_item_0", R.layout.schedule_listen_item);
      sKeys.put("layout/schedule_login_schedule_0", R.layout.schedule_login_schedule);
      sKeys.put("layout/schedule_pre_img_0", R.layout.schedule_pre_img);
      sKeys.put("layout/schedule_pre_video_0", R.layout.schedule_pre_video);
      sKeys.put("layout/schedule_video_item_0", R.layout.schedule_video_item);
      // The five lesson picker tags. Renaming any layout means changing its key here and the
      // literal in its case together, or getLayoutId and getDataBinder will disagree about it.
      sKeys.put("layout/schedule_add_lessen_list_0", R.layout.schedule_add_lessen_list);
      sKeys.put("layout/schedule_add_lessen_more_list_0", R.layout.schedule_add_lessen_more_list);
      sKeys.put("layout/schedule_item_kong_head_0", R.layout.schedule_item_kong_head);
      sKeys.put("layout/schedule_item_lessen_0", R.layout.schedule_item_lessen);
      sKeys.put("layout/schedule_item_more_lessen_0", R.layout.schedule_item_more_lessen);
    }
  }
}
