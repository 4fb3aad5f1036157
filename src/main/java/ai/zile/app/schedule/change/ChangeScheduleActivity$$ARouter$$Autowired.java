/*
 * Copies intent extras into the activity's public fields for ARouter autowiring through the
 * ISyringe contract. The target must be a ChangeScheduleActivity, or the cast throws. Three extras
 * use keys that differ from the field names.
 */
package ai.zile.app.schedule.change;

import ai.zile.app.schedule.bean.LoginSchedule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeScheduleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangeScheduleActivity substitute = (ChangeScheduleActivity)target;
    // Primitive extras fall back to the field's current value when the key is absent. The object
    // lookups below store null instead, replacing any field initializer such as funcType's.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.isLogin = substitute.getIntent().getBooleanExtra("isLogin", substitute.isLogin);
    substitute.isSystemSchedule = substitute.getIntent().getIntExtra("isSystemSchedule", substitute.isSystemSchedule);
    substitute.schedule = (LoginSchedule.ScheduleEventListBean) substitute.getIntent().getSerializableExtra("scheduleEventListBean");
    substitute.funcType = substitute.getIntent().getStringExtra("funcType");
    substitute.formImageUrl = substitute.getIntent().getStringExtra("formTaskDetailActivityImageUrl");
    substitute.formTitle = substitute.getIntent().getStringExtra("formTaskDetailActivityTitile");
  }
}
