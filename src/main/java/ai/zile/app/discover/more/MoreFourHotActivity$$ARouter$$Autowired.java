/*
 * Copies launch extras into a MoreFourHotActivity. The int extra "type" goes to contentType,
 * keeping its current value when absent, and the string extra "title" goes to title, which becomes
 * null when absent.
 */
package ai.zile.app.discover.more;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreFourHotActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoreFourHotActivity substitute = (MoreFourHotActivity)target;
    substitute.contentType = substitute.getIntent().getIntExtra("type", substitute.contentType);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
