/*
 * Copies intent extras into TaskDetailActivity's injected fields when inject is called with that
 * activity. The int and boolean reads pass the field's current value as the default, so a missing
 * extra keeps it; for example, isLocal stays true. Missing string extras become null.
 */
package ai.zile.app.schedule.task.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskDetailActivity substitute = (TaskDetailActivity)target;
    substitute.contentListId = substitute.getIntent().getIntExtra("contentListId", substitute.contentListId);
    substitute.scheduleName = substitute.getIntent().getStringExtra("scheduleName");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.isLocal = substitute.getIntent().getBooleanExtra("isLocal", substitute.isLocal);
  }
}
