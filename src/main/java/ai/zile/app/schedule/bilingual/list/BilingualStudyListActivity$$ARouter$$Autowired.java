/*
 * Copies the launching Intent's extras into BilingualStudyListActivity's routed fields when inject
 * is called with that activity. Extra "type" lands in listType.
 */
package ai.zile.app.schedule.bilingual.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BilingualStudyListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BilingualStudyListActivity substitute = (BilingualStudyListActivity)target;
    // An absent "contentListId" extra keeps the field's current value. Absent string extras set
    // scheduleName or listType to null.
    substitute.contentListId = substitute.getIntent().getIntExtra("contentListId", substitute.contentListId);
    substitute.scheduleName = substitute.getIntent().getStringExtra("scheduleName");
    substitute.listType = substitute.getIntent().getStringExtra("type");
  }
}
