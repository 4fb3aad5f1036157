/*
 * ARouter injector for OpeningActivity. inject looks up the SerializationService through ARouter,
 * casts the target and copies the intent's "path" string extra into its path field.
 */
package ai.zile.app.course.lesson.opening;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OpeningActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OpeningActivity substitute = (OpeningActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("path");
  }
}
