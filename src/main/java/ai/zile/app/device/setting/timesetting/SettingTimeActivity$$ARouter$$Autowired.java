/*
 * Copies the launching intent's "time" extra into the activity's timeRange field when ARouter
 * injects the activity; the activity later splits that string into start and end times.
 */
package ai.zile.app.device.setting.timesetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingTimeActivity substitute = (SettingTimeActivity)target;
    substitute.timeRange = substitute.getIntent().getStringExtra("time");
  }
}
