/*
 * Registers the fifteen routes of the "device" group in ARouter's path map: eleven activities and
 * four fragments. Only the three time-setting screens get typed parameter tables, using the same
 * TypeKind ordinals as the other groups.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.device.bind.DeviceBindActivity;
import ai.zile.app.device.bind.DeviceVersionTipsFragment;
import ai.zile.app.device.bind.activation.SkuActivationFragment;
import ai.zile.app.device.eyecare.DeviceEyeCareActivity;
import ai.zile.app.device.indulge.AntiAddictionActivity;
import ai.zile.app.device.indulge.timeduration.AllowUseTimeActivity;
import ai.zile.app.device.indulge.timesetting.SettingTimeActivity;
import ai.zile.app.device.info.DeviceInfoActivity;
import ai.zile.app.device.main.DeviceFragment;
import ai.zile.app.device.main.control.DeviceControlFragment;
import ai.zile.app.device.punchcard.RemedyBabyInfoActivity;
import ai.zile.app.device.setting.DeviceSettingActivity;
import ai.zile.app.device.setting.MotherPasswordSettingActivity;
import ai.zile.app.device.setting.binding.UnBindingActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$device implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/device/activity/remedyinfo", RouteMeta.build(RouteType.ACTIVITY, RemedyBabyInfoActivity.class, "/device/activity/remedyinfo", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/antiaddiction", RouteMeta.build(RouteType.ACTIVITY, AntiAddictionActivity.class, "/device/antiaddiction", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/bilingual/device/bind", RouteMeta.build(RouteType.ACTIVITY, DeviceBindActivity.class, "/device/bilingual/device/bind", "device", null, -1, Integer.MIN_VALUE));
    // The key says binding, but the destination is UnBindingActivity. The class argument decides
    // which screen opens.
    atlas.put("/device/device/binding", RouteMeta.build(RouteType.ACTIVITY, UnBindingActivity.class, "/device/device/binding", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/device/eyecare", RouteMeta.build(RouteType.ACTIVITY, DeviceEyeCareActivity.class, "/device/device/eyecare", "device", null, -1, Integer.MIN_VALUE));
    // allowUseTime has code 9 (Serializable), and allowUse has code 0 (boolean).
    atlas.put("/device/device/indulge/timeduration/allowusetime", RouteMeta.build(RouteType.ACTIVITY, AllowUseTimeActivity.class, "/device/device/indulge/timeduration/allowusetime", "device", new HashMap<String, Integer>() {{put("allowUseTime", 9); put("allowUse", 0); }}, -1, Integer.MIN_VALUE));
    // Four extras: time as String (8), isAdd as boolean (0), position as int (3), and allowUseTime
    // as Serializable (9). allowUseTime uses the same code as in the allow-use-time route above.
    atlas.put("/device/device/indulge/timesetting/settingtime", RouteMeta.build(RouteType.ACTIVITY, SettingTimeActivity.class, "/device/device/indulge/timesetting/settingtime", "device", new HashMap<String, Integer>() {{put("time", 8); put("isAdd", 0); put("position", 3); put("allowUseTime", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/device/device/motherpassword", RouteMeta.build(RouteType.ACTIVITY, MotherPasswordSettingActivity.class, "/device/device/motherpassword", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/device/setting", RouteMeta.build(RouteType.ACTIVITY, DeviceSettingActivity.class, "/device/device/setting", "device", null, -1, Integer.MIN_VALUE));
    // The class is written with its full package because the imported SettingTimeActivity from the
    // indulge package has the same simple name. This one takes only a String time extra.
    atlas.put("/device/device/sleep/timesetting/settingtime", RouteMeta.build(RouteType.ACTIVITY, ai.zile.app.device.setting.timesetting.SettingTimeActivity.class, "/device/device/sleep/timesetting/settingtime", "device", new HashMap<String, Integer>() {{put("time", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/device/deviceinfo", RouteMeta.build(RouteType.ACTIVITY, DeviceInfoActivity.class, "/device/deviceinfo", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/fragment/control", RouteMeta.build(RouteType.FRAGMENT, DeviceControlFragment.class, "/device/fragment/control", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/fragment/device", RouteMeta.build(RouteType.FRAGMENT, DeviceFragment.class, "/device/fragment/device", "device", null, -1, Integer.MIN_VALUE));
    // These keys sit under /device/fragment/, but the RouteType argument, not the path, is what
    // makes them instantiated fragments.
    atlas.put("/device/fragment/device/sku/activation", RouteMeta.build(RouteType.FRAGMENT, SkuActivationFragment.class, "/device/fragment/device/sku/activation", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/fragment/device/version/tips", RouteMeta.build(RouteType.FRAGMENT, DeviceVersionTipsFragment.class, "/device/fragment/device/version/tips", "device", null, -1, Integer.MIN_VALUE));
  }
}
