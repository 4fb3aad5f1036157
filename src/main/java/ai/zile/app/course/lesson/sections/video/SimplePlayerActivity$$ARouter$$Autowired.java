/*
 * Fills SimplePlayerActivity's url and name fields from same-named string extras of its launching
 * intent when ARouter injection runs for that activity. Extras that are absent leave the fields
 * null.
 */
package ai.zile.app.course.lesson.sections.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SimplePlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SimplePlayerActivity substitute = (SimplePlayerActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
