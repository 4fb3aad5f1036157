/*
 * Copies the launching intent's "from" string extra into a ParentInfoActivity passed to inject by
 * ARouter; the cast requires that target type.
 */
package ai.zile.app.user.parent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ParentInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ParentInfoActivity substitute = (ParentInfoActivity)target;
    // A missing extra leaves from null, because getStringExtra returns null.
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
