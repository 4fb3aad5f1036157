/*
 * Fills AllowUseTimeActivity's injected fields from its launching Intent: the serialized time list
 * under "allowUseTime" and the boolean under "allowUse".
 */
package ai.zile.app.device.indulge.timeduration;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class AllowUseTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllowUseTimeActivity substitute = (AllowUseTimeActivity)target;
    substitute.allowUseTimes = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("allowUseTime");
    // The field's current value is the default, so a missing extra leaves allowUse unchanged,
    // while a missing list extra leaves allowUseTimes null.
    substitute.allowUse = substitute.getIntent().getBooleanExtra("allowUse", substitute.allowUse);
  }
}
