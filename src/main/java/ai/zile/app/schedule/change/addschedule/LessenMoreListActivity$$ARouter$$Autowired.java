/*
 * Copies the launch Intent's extras into LessenMoreListActivity's courseId and title fields;
 * inject expects that activity as its target.
 */
package ai.zile.app.schedule.change.addschedule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LessenMoreListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LessenMoreListActivity substitute = (LessenMoreListActivity)target;
    // If the courseId extra is missing, the field keeps its current value (0 unless set earlier).
    // A missing title yields null.
    substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
