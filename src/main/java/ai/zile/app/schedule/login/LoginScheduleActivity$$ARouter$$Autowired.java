/*
 * Fills the bindCode field of a LoginScheduleActivity from the launching intent's "bindCode"
 * string extra when inject is called on it.
 */
package ai.zile.app.schedule.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginScheduleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any object that is not a
    // LoginScheduleActivity.
    LoginScheduleActivity substitute = (LoginScheduleActivity)target;
    substitute.bindCode = substitute.getIntent().getStringExtra("bindCode");
  }
}
