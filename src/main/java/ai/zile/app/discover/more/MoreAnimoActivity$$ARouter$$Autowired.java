/*
 * Copies launch extras into a MoreAnimoActivity. The int extra "type" goes to animoType, and the
 * field keeps its current value when the extra is absent.
 */
package ai.zile.app.discover.more;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreAnimoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoreAnimoActivity substitute = (MoreAnimoActivity)target;
    substitute.animoType = substitute.getIntent().getIntExtra("type", substitute.animoType);
    // The "title" extra is read without a default, so title becomes null when the intent lacks it.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
