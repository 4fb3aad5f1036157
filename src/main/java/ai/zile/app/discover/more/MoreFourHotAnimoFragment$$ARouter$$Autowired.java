/*
 * Reads the int argument "id" into contentId of a MoreFourHotAnimoFragment, where getInt yields 0
 * if the key is absent. The fragment must have an arguments bundle.
 */
package ai.zile.app.discover.more;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreFourHotAnimoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoreFourHotAnimoFragment substitute = (MoreFourHotAnimoFragment)target;
    substitute.contentId = substitute.getArguments().getInt("id");
  }
}
