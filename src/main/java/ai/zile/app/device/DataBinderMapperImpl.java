/*
 * Maps layout resource IDs and layout tag strings to the binding classes of this module's 25
 * layouts. A static SparseIntArray turns each R.layout value into a local number from 1 to 25.
 * getDataBinder switches on that number, checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching BindingImpl. getLayoutId runs the reverse
 * path from a tag string through a HashMap, convertBrIdToString names bindable variable IDs, and
 * collectDependencies lists the mappers of two other modules this one depends on.
 */
package ai.zile.app.device;

import ai.zile.app.device.databinding.DeviceActivityAllowUseTimeBindingImpl;
import ai.zile.app.device.databinding.DeviceActivityAntiDdictionBindingImpl;
import ai.zile.app.device.databinding.DeviceActivityDeviceBindBindingImpl;
import ai.zile.app.device.databinding.DeviceActivityDeviceVersionTipsBindingImpl;
import ai.zile.app.device.databinding.DeviceActivityEyecareBindingImpl;
import ai.zile.app.device.databinding.DeviceActivityInfoBindingImpl;
import ai.zile.app.device.databinding.DeviceActivityMotherpasswordBindingImpl;
import ai.zile.app.device.databinding.DeviceActivitySettingBindingImpl;
import ai.zile.app.device.databinding.DeviceActivitySettingTimeBindingImpl;
import ai.zile.app.device.databinding.DeviceActivitySkuActivationBindingImpl;
import ai.zile.app.device.databinding.DeviceActivitySleepSettingTimeBindingImpl;
import ai.zile.app.device.databinding.DeviceActivityUnbindingBindingImpl;
import ai.zile.app.device.databinding.DeviceContorlFragmentBindingImpl;
import ai.zile.app.device.databinding.DeviceFragmentBindingImpl;
import ai.zile.app.device.databinding.DeviceItemAllowUseTimeBindingImpl;
import ai.zile.app.device.databinding.DeviceLayoutBabyTermNoBindingImpl;
import ai.zile.app.device.databinding.DeviceLayoutBabyTermNoItemBindingImpl;
import ai.zile.app.device.databinding.DevicePrometeImgItemBindingImpl;
import ai.zile.app.device.databinding.DeviceSettingWallowAddtimeItemBindingImpl;
import ai.zile.app.device.databinding.DeviceSettingWallowMinuteItemBindingImpl;
import ai.zile.app.device.databinding.DeviceSettingWallowTimeSegmentItemBindingImpl;
import ai.zile.app.device.databinding.DeviceSettingWallowTitleSwitchItemBindingImpl;
import ai.zile.app.device.databinding.DialogSingleSelPickerBindingImpl;
import ai.zile.app.device.databinding.DialogTimeSegmentPickerBindingImpl;
import ai.zile.app.device.databinding.ScheduleActivityRemedyBabyInfoBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of this module's.
   */
  private static final int LAYOUT_DEVICEACTIVITYALLOWUSETIME = 1;

  private static final int LAYOUT_DEVICEACTIVITYANTIDDICTION = 2;

  private static final int LAYOUT_DEVICEACTIVITYDEVICEBIND = 3;

  private static final int LAYOUT_DEVICEACTIVITYDEVICEVERSIONTIPS = 4;

  private static final int LAYOUT_DEVICEACTIVITYEYECARE = 5;

  private static final int LAYOUT_DEVICEACTIVITYINFO = 6;

  private static final int LAYOUT_DEVICEACTIVITYMOTHERPASSWORD = 7;

  private static final int LAYOUT_DEVICEACTIVITYSETTING = 8;

  private static final int LAYOUT_DEVICEACTIVITYSETTINGTIME = 9;

  private static final int LAYOUT_DEVICEACTIVITYSKUACTIVATION = 10;

  private static final int LAYOUT_DEVICEACTIVITYSLEEPSETTINGTIME = 11;

  private static final int LAYOUT_DEVICEACTIVITYUNBINDING = 12;

  private static final int LAYOUT_DEVICECONTORLFRAGMENT = 13;

  private static final int LAYOUT_DEVICEFRAGMENT = 14;

  private static final int LAYOUT_DEVICEITEMALLOWUSETIME = 15;

  private static final int LAYOUT_DEVICELAYOUTBABYTERMNO = 16;

  private static final int LAYOUT_DEVICELAYOUTBABYTERMNOITEM = 17;

  private static final int LAYOUT_DEVICEPROMETEIMGITEM = 18;

  private static final int LAYOUT_DEVICESETTINGWALLOWADDTIMEITEM = 19;

  private static final int LAYOUT_DEVICESETTINGWALLOWMINUTEITEM = 20;

  private static final int LAYOUT_DEVICESETTINGWALLOWTIMESEGMENTITEM = 21;

  private static final int LAYOUT_DEVICESETTINGWALLOWTITLESWITCHITEM = 22;

  private static final int LAYOUT_DIALOGSINGLESELPICKER = 23;

  private static final int LAYOUT_DIALOGTIMESEGMENTPICKER = 24;

  private static final int LAYOUT_SCHEDULEACTIVITYREMEDYBABYINFO = 25;

  /**
   * Capacity 25 matches the 25 puts below; each key is an R.layout value and each value is one of
   * the LAYOUT_ constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // The static block runs when the class is initialized, so the table is full before any
    // getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_allow_use_time, LAYOUT_DEVICEACTIVITYALLOWUSETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_anti_ddiction, LAYOUT_DEVICEACTIVITYANTIDDICTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_device_bind, LAYOUT_DEVICEACTIVITYDEVICEBIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_device_version_tips, LAYOUT_DEVICEACTIVITYDEVICEVERSIONTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_eyecare, LAYOUT_DEVICEACTIVITYEYECARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_info, LAYOUT_DEVICEACTIVITYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_motherpassword, LAYOUT_DEVICEACTIVITYMOTHERPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_setting, LAYOUT_DEVICEACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_setting_time, LAYOUT_DEVICEACTIVITYSETTINGTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_sku_activation, LAYOUT_DEVICEACTIVITYSKUACTIVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_sleep_setting_time, LAYOUT_DEVICEACTIVITYSLEEPSETTINGTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_unbinding, LAYOUT_DEVICEACTIVITYUNBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_contorl_fragment, LAYOUT_DEVICECONTORLFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment, LAYOUT_DEVICEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_item_allow_use_time, LAYOUT_DEVICEITEMALLOWUSETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_layout_baby_term_no, LAYOUT_DEVICELAYOUTBABYTERMNO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_layout_baby_term_no_item, LAYOUT_DEVICELAYOUTBABYTERMNOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_promete_img_item, LAYOUT_DEVICEPROMETEIMGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_setting_wallow_addtime_item, LAYOUT_DEVICESETTINGWALLOWADDTIMEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_setting_wallow_minute_item, LAYOUT_DEVICESETTINGWALLOWMINUTEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_setting_wallow_time_segment_item, LAYOUT_DEVICESETTINGWALLOWTIMESEGMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_setting_wallow_title_switch_item, LAYOUT_DEVICESETTINGWALLOWTITLESWITCHITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_sel_picker, LAYOUT_DIALOGSINGLESELPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_segment_picker, LAYOUT_DIALOGTIMESEGMENTPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_activity_remedy_baby_info, LAYOUT_SCHEDULEACTIVITYREMEDYBABYINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout from another module the lookup yields 0, the if is skipped and the method
    // returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view with no tag is rejected with a RuntimeException for any of this module's layouts,
      // before the switch is reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the one tag string for its layout; the _0 suffix is the only
        // variant listed, so a root tagged with any other suffix for the same layout falls through
        // to the throw.
        case  LAYOUT_DEVICEACTIVITYALLOWUSETIME: {
          if ("layout/device_activity_allow_use_time_0".equals(tag)) {
            return new DeviceActivityAllowUseTimeBindingImpl(component, view);
          }
          // An unexpected tag for a known layout throws IllegalArgumentException that includes the
          // received tag, unlike an unknown layout, which returns null.
          throw new IllegalArgumentException("The tag for device_activity_allow_use_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYANTIDDICTION: {
          if ("layout/device_activity_anti_ddiction_0".equals(tag)) {
            return new DeviceActivityAntiDdictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_anti_ddiction is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYDEVICEBIND: {
          if ("layout/device_activity_device_bind_0".equals(tag)) {
            return new DeviceActivityDeviceBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_device_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYDEVICEVERSIONTIPS: {
          if ("layout/device_activity_device_version_tips_0".equals(tag)) {
            return new DeviceActivityDeviceVersionTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_device_version_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYEYECARE: {
          if ("layout/device_activity_eyecare_0".equals(tag)) {
            return new DeviceActivityEyecareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_eyecare is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYINFO: {
          if ("layout/device_activity_info_0".equals(tag)) {
            return new DeviceActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYMOTHERPASSWORD: {
          if ("layout/device_activity_motherpassword_0".equals(tag)) {
            return new DeviceActivityMotherpasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_motherpassword is invalid. Received: " + tag);
        }
        // device_activity_setting and device_activity_setting_time share a prefix, but equals
        // compares the whole tag, so "layout/device_activity_setting_time_0" never matches this
        // case.
        case  LAYOUT_DEVICEACTIVITYSETTING: {
          if ("layout/device_activity_setting_0".equals(tag)) {
            return new DeviceActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYSETTINGTIME: {
          if ("layout/device_activity_setting_time_0".equals(tag)) {
            return new DeviceActivitySettingTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_setting_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYSKUACTIVATION: {
          if ("layout/device_activity_sku_activation_0".equals(tag)) {
            return new DeviceActivitySkuActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_sku_activation is invalid. Received: " + tag);
        }
        // Number 11, a layout separate from device_activity_setting_time (number 9), with its own
        // tag and its own binding class.
        case  LAYOUT_DEVICEACTIVITYSLEEPSETTINGTIME: {
          if ("layout/device_activity_sleep_setting_time_0".equals(tag)) {
            return new DeviceActivitySleepSettingTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_sleep_setting_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYUNBINDING: {
          if ("layout/device_activity_unbinding_0".equals(tag)) {
            return new DeviceActivityUnbindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_unbinding is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICECONTORLFRAGMENT: {
          if ("layout/device_contorl_fragment_0".equals(tag)) {
            return new DeviceContorlFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_contorl_fragment is invalid. Received: " + tag);
        }
        // Example: a view inflated from device_fragment looks up to 14, its tag
        // "layout/device_fragment_0" matches, and a new DeviceFragmentBindingImpl wrapping that
        // view is returned.
        case  LAYOUT_DEVICEFRAGMENT: {
          if ("layout/device_fragment_0".equals(tag)) {
            return new DeviceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEITEMALLOWUSETIME: {
          if ("layout/device_item_allow_use_time_0".equals(tag)) {
            return new DeviceItemAllowUseTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_item_allow_use_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICELAYOUTBABYTERMNO: {
          if ("layout/device_layout_baby_term_no_0".equals(tag)) {
            return new DeviceLayoutBabyTermNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_layout_baby_term_no is invalid. Received: " + tag);
        }
        // baby_term_no and baby_term_no_item (numbers 16 and 17) differ only by the _item suffix;
        // the full-string comparison keeps each tag matched to its own case.
        case  LAYOUT_DEVICELAYOUTBABYTERMNOITEM: {
          if ("layout/device_layout_baby_term_no_item_0".equals(tag)) {
            return new DeviceLayoutBabyTermNoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_layout_baby_term_no_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEPROMETEIMGITEM: {
          if ("layout/device_promete_img_item_0".equals(tag)) {
            return new DevicePrometeImgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_promete_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGWALLOWADDTIMEITEM: {
          if ("layout/device_setting_wallow_addtime_item_0".equals(tag)) {
            return new DeviceSettingWallowAddtimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_setting_wallow_addtime_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGWALLOWMINUTEITEM: {
          if ("layout/device_setting_wallow_minute_item_0".equals(tag)) {
            return new DeviceSettingWallowMinuteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_setting_wallow_minute_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGWALLOWTIMESEGMENTITEM: {
          if ("layout/device_setting_wallow_time_segment_item_0".equals(tag)) {
            return new DeviceSettingWallowTimeSegmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_setting_wallow_time_segment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICESETTINGWALLOWTITLESWITCHITEM: {
          if ("layout/device_setting_wallow_title_switch_item_0".equals(tag)) {
            return new DeviceSettingWallowTitleSwitchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_setting_wallow_title_switch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLESELPICKER: {
          if ("layout/dialog_single_sel_picker_0".equals(tag)) {
            return new DialogSingleSelPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_sel_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMESEGMENTPICKER: {
          if ("layout/dialog_time_segment_picker_0".equals(tag)) {
            return new DialogTimeSegmentPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_segment_picker is invalid. Received: " + tag);
        }
        // Last case, number 25; adding a layout needs a new constant, a lookup entry, a case here
        // and a tag entry in InnerLayoutIdLookup, or the layout resolves to null or 0.
        case  LAYOUT_SCHEDULEACTIVITYREMEDYBABYINFO: {
          if ("layout/schedule_activity_remedy_baby_info_0".equals(tag)) {
            return new ScheduleActivityRemedyBabyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_activity_remedy_baby_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP; every known layout
    // either returns a binding or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root overload: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for this module's layouts; no case follows
    // the check, so this overload returns null for every input that does not throw.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of getDataBinder's tag check: for example "layout/device_activity_info_0" yields
    // R.layout.device_activity_info, while a null or unknown tag yields 0.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so an unknown tag returns 0 instead of
    // throwing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any ID not put in InnerBrLookup, since SparseArray.get yields null for a
    // missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two entries, the base module's mapper and the library adapters mapper, each created anew on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ai.zile.app.base.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index-to-name table for bindable variable IDs: 0 is "_all" and 1 to 7 name the variables,
     * such as "item" and "viewModel".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "schedule");
      sKeys.put(5, "fragment");
      sKeys.put(6, "activity");
      sKeys.put(7, "device");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must be exactly the root tags accepted in getDataBinder; a tag spelled differently in
     * one place than the other makes getLayoutId and getDataBinder disagree about that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/device_activity_allow_use_time_0", R.layout.device_activity_allow_use_time);
      sKeys.put("layout/device_activity_anti_ddiction_0", R.layout.device_activity_anti_ddiction);
      sKeys.put("layout/device_activity_device_bind_0", R.layout.device_activity_device_bind);
      sKeys.put("layout/device_activity_device_version_tips_0", R.layout.device_activity_device_version_tips);
      sKeys.put("layout/device_activity_eyecare_0", R.layout.device_activity_eyecare);
      sKeys.put("layout/device_activity_info_0", R.layout.device_activity_info);
      sKeys.put("layout/device_activity_motherpassword_0", R.layout.device_activity_motherpassword);
      sKeys.put("layout/device_activity_setting_0", R.layout.device_activity_setting);
      sKeys.put("layout/device_activity_setting_time_0", R.layout.device_activity_setting_time);
      sKeys.put("layout/device_activity_sku_activation_0", R.layout.device_activity_sku_activation);
      sKeys.put("layout/device_activity_sleep_setting_time_0", R.layout.device_activity_sleep_setting_time);
      sKeys.put("layout/device_activity_unbinding_0", R.layout.device_activity_unbinding);
      sKeys.put("layout/device_contorl_fragment_0", R.layout.device_contorl_fragment);
      sKeys.put("layout/device_fragment_0", R.layout.device_fragment);
      sKeys.put("layout/device_item_allow_use_time_0", R.layout.device_item_allow_use_time);
      sKeys.put("layout/device_layout_baby_term_no_0", R.layout.device_layout_baby_term_no);
      sKeys.put("layout/device_layout_baby_term_no_item_0", R.layout.device_layout_baby_term_no_item);
      sKeys.put("layout/device_promete_img_item_0", R.layout.device_promete_img_item);
      sKeys.put("layout/device_setting_wallow_addtime_item_0", R.layout.device_setting_wallow_addtime_item);
      sKeys.put("layout/device_setting_wallow_minute_item_0", R.layout.device_setting_wallow_minute_item);
      sKeys.put("layout/device_setting_wallow_time_segment_item_0", R.layout.device_setting_wallow_time_segment_item);
      sKeys.put("layout/device_setting_wallow_title_switch_item_0", R.layout.device_setting_wallow_title_switch_item);
      sKeys.put("layout/dialog_single_sel_picker_0", R.layout.dialog_single_sel_picker);
      sKeys.put("layout/dialog_time_segment_picker_0", R.layout.dialog_time_segment_picker);
      sKeys.put("layout/schedule_activity_remedy_baby_info_0", R.layout.schedule_activity_remedy_baby_info);
    }
  }
}
